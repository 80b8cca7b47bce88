/*
 * Thrown when a required view is missing. The message names the property and the host class.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

internal class RequiredViewNotFoundException(viewHost: Any, viewPropertyName: String) :
    IllegalStateException("required view $viewPropertyName in ${viewHost::class.java.simpleName} not found.")
