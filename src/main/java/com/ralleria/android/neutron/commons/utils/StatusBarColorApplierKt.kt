/*
 * Lets a Fragment recolor its host Activity's status bar; requireActivity throws if the Fragment
 * is not attached.
 */
@file:JvmName("StatusBarColorApplierKt")

package com.ralleria.android.neutron.commons.utils

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Fragment.setStatusBarBackgroundAndIconColor(@ColorRes colorId: Int) {
    val applier = StatusBarColorApplier.ActivityWindow(requireActivity())
    applier.setStatusBarBackgroundAndIconColor(colorId)
}
