/*
 * Registers a link on the fragment's parent manager; by default it also receives events from
 * nested child managers. Returns the receiver.
 */
@file:JvmName("FragmentLifecycleLinkKt")

package com.quadafen.playplex.utils.lifecycle

import androidx.fragment.app.Fragment

fun ObservableLifecycle.linkedTo(
    fragment: Fragment,
    forChildFragmentManagers: Boolean = true
): ObservableLifecycle {
    fragment
        .parentFragmentManager
        .registerFragmentLifecycleCallbacks(
            FragmentLifecycleLink(fragment, this),
            forChildFragmentManagers
        )
    return this
}
