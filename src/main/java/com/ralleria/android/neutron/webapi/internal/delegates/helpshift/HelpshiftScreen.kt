/*
 * There are exactly two choices, so any other name matches no constant.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift

/**
 * Helpshift screens a page can open, by constant name.
 */
enum class HelpshiftScreen {
    FAQ,
    CHAT
}
