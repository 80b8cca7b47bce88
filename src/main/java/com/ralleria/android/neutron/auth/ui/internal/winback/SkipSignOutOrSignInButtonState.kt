/*
 * The three values are mutually exclusive, so exactly one of these buttons is shown at a time.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

/**
 * Which one of the skip, sign-out and sign-in buttons the winback screen shows.
 */
internal enum class SkipSignOutOrSignInButtonState {
    SKIP,
    SIGN_OUT,
    SIGN_IN
}
