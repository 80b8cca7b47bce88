/*
 * Maps each Page to fixed display strings. createDetailsPageName covers every page in an
 * exhaustive when, and createDetailsPageType names only the tab and editorial pages.
 */
@file:JvmName("PageNameBuilderImplKt")

package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.quadafen.playplex.reporting.pageinfo.Page

/**
 * Joins the page name and title with an underscore. For EBOOK and "Abc", the result is "ebooks
 * detail screen_Abc".
 */
fun Page.createDetailsPageNameForTitle(title: String): String {
    return "${this.createDetailsPageName()}_$title"
}

internal fun Page.createDetailsPageName(): String {
    // The when has no else branch, so adding a Page value breaks compilation until it gets a name
    // here.
    return when (this) {
        Page.EPISODES -> "episodes screen"
        Page.EXTRAS -> "extras screen"
        Page.RELATED -> "related screen"
        Page.EDITORIAL -> "editorial collections detail screen"
        Page.SELECTOR -> "Profile Selector Screen"
        Page.PROPERTY -> "property detail screen"
        Page.CATEGORY -> "category detail screen"
        Page.GAMES -> "games detail screen"
        Page.PAV -> "play along detail screen"
        Page.EBOOK -> "ebooks detail screen"
        Page.OFFLINE -> "offline detail screen"
    }
}

/**
 * Every page other than the three tabs and EDITORIAL, including PROPERTY and SELECTOR, collapses
 * to "container detail screen".
 */
internal fun Page.createDetailsPageType(): String {
    return when (this) {
        Page.EPISODES -> "episodes detail screen"
        Page.EXTRAS -> "extras detail screen"
        Page.RELATED -> "related detail screen"
        Page.EDITORIAL -> "editorial collections detail screen"
        else -> "container detail screen"
    }
}
