/*
 * Wraps one boolean as a data class, so two flags with the same value are equal. create folds the
 * nullable input so that only true gives true.
 */
package com.ralleria.android.neutron.auth.ui.internal.mvpdlogin

/**
 * Whether the auth flow was opened from a valid deep link; reported with the MVPD pick and login events.
 */
data class FromDeeplinkFlag(val value: Boolean) {

    companion object {
        /**
         * No deep link (null) counts as not opened from a deep link.
         */
        fun create(isValidDeeplink: Boolean?): FromDeeplinkFlag = FromDeeplinkFlag(isValidDeeplink == true)
    }
}
