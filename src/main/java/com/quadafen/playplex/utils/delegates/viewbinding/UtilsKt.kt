/*
 * Accepts any number of views, including nulls, and does nothing with them.
 */
@file:JvmName("UtilsKt")

package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View

fun initViewBindings(vararg views: View?) {
    // no op
}
