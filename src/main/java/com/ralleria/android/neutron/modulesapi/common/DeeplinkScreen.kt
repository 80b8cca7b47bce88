/*
 * Picks the screen for a deep-link Uri by host and path checks made in a fixed order.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.net.Uri

/**
 * The screen a deep link leads to, read from the link the same way [DeeplinkData] reads it.
 */
enum class DeeplinkScreen {
    HOME,
    CONTENT,
    MVPD_LOGIN,
    SPECIAL_OFFER;

    companion object {
        /**
         * Hosts that count as content, compared with the Uri host by exact string equality.
         */
        private val contentHosts = listOf("content", "episode", "movie", "playlist", "series", "event")

        /**
         * A link to a TV provider's sign-in (host auth, or /auth/ in the path) comes first, then
         * the special offer, then content (a content or legacy host, or content in the path);
         * anything else, and no link at all, opens the home screen.
         */
        fun fromUri(uri: Uri?): DeeplinkScreen = when {
            uri == null -> HOME
            // A link with host content and path /auth/x gives MVPD_LOGIN, since this check runs
            // before the content one.
            uri.host == "auth" || uri.path?.contains("/auth/") == true -> MVPD_LOGIN
            uri.host == "specialoffer" -> SPECIAL_OFFER
            // The path test is a substring match, so a path such as /mycontents/1 also gives
            // CONTENT.
            uri.host in contentHosts || uri.path?.contains("content") == true -> CONTENT
            else -> HOME
        }
    }
}
