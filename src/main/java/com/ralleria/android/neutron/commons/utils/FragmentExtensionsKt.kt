/*
 * Replaces a fragment's arguments with a newly built Bundle and returns the fragment for chaining,
 * dropping any earlier arguments.
 */
@file:JvmName("FragmentExtensionsKt")

package com.ralleria.android.neutron.commons.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T : Fragment> T.arguments(argumentsBuilder: Bundle.() -> Unit): T {
    val bundle = Bundle()
    argumentsBuilder(bundle)
    arguments = bundle
    return this
}
