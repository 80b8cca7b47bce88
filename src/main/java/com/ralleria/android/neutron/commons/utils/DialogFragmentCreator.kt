/*
 * Holds a factory for a dialog fragment and reads back the single argument that newInstance stores
 * under the "argument" key.
 */
package com.ralleria.android.neutron.commons.utils

import androidx.fragment.app.DialogFragment
import kotlin.TypeCastException

open class DialogFragmentCreator<T>(internal val factory: () -> DialogFragment) {
    /**
     * Lets code within this creator write fragment.argument. It throws if there are no arguments
     * or no value under the key, and the cast to T is unchecked.
     */
    val DialogFragment.argument: T
        get() = argument(this)

    /**
     * Reads the argument stored by [newInstance].
     */
    @Suppress("UNCHECKED_CAST")
    fun argument(fragment: DialogFragment): T =
        (fragment.requireArguments().get("argument")
            ?: throw TypeCastException("null cannot be cast to non-null type T")) as T
}
