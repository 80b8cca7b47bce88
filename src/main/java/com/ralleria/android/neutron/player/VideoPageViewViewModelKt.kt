/*
 * Returns the text after the last underscore, or the whole string when it has none.
 */
@file:JvmName("VideoPageViewViewModelKt")

package com.ralleria.android.neutron.player

fun extractTitle(detailsPageName: String): String {
    return detailsPageName.split('_').last()
}
