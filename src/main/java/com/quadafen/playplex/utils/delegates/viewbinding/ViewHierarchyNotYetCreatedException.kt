/*
 * Thrown when a host's view is used before it exists, with an optional extra message appended.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

internal class ViewHierarchyNotYetCreatedException(
    viewHost: Any,
    extraMessage: String = ""
) : IllegalStateException("View for ${viewHost::class.java.simpleName} not yet created. $extraMessage")
