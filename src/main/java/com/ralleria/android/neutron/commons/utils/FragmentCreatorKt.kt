/*
 * Builds fragments from a creator's factory and stores a Parcelable argument under the key that
 * the creators read back. The Unit variants store no argument.
 */
@file:JvmName("FragmentCreatorKt")

package com.ralleria.android.neutron.commons.utils

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

private const val FRAGMENT_CREATOR_ARGUMENT = "argument"

/**
 * The key must match the literal that argument reads, or reading it back throws.
 */
fun <T : Parcelable> FragmentCreator<T>.newInstance(argument: T): Fragment = factory().arguments {
    putParcelable(FRAGMENT_CREATOR_ARGUMENT, argument)
}

/**
 * This adds no bundle, so argument on the result has nothing to read unless the factory set one.
 */
fun FragmentCreator<Unit>.newInstance(): Fragment = factory()

fun <T : Parcelable> DialogFragmentCreator<T>.newInstance(argument: T): DialogFragment =
    factory().arguments {
        putParcelable(FRAGMENT_CREATOR_ARGUMENT, argument)
    }

fun DialogFragmentCreator<Unit>.newInstance(): DialogFragment =
    factory()
