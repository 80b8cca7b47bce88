/*
 * Works like DialogFragmentCreator for plain fragments: it holds a factory and reads back the
 * argument that newInstance stored.
 */
package com.ralleria.android.neutron.commons.utils

import androidx.fragment.app.Fragment
import kotlin.TypeCastException

open class FragmentCreator<T>(internal val factory: () -> Fragment) {
    /**
     * Throws when the arguments or the key are missing. The cast to T is unchecked.
     */
    val Fragment.argument: T
        get() = argument(this)

    /**
     * Reads the argument stored by [newInstance].
     */
    @Suppress("UNCHECKED_CAST")
    fun argument(fragment: Fragment): T =
        (fragment.requireArguments().get("argument")
            ?: throw TypeCastException("null cannot be cast to non-null type T")) as T
}
