/*
 * Thrown when a required dimen is missing. The message names the property and the host class.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

internal class RequiredDimenNotFoundException(viewHost: Any, viewPropertyName: String) :
    IllegalStateException("required dimen $viewPropertyName in ${viewHost::class.java.simpleName} not found.")
