/*
 * Thrown when a required color is missing. The message names the property and the host class.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

internal class RequiredColorNotFoundException(viewHost: Any, viewPropertyName: String) :
    IllegalStateException("required color $viewPropertyName in ${viewHost::class.java.simpleName} not found.")
