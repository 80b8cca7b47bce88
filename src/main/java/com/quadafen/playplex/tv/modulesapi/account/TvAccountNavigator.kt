package com.quadafen.playplex.tv.modulesapi.account

/**
 * Handle alerts and navigation to UI screen views
 */
interface TvAccountNavigator {
    fun showSignUpScreen()
    fun showSignInScreen()
    fun showSignOutScreen()

    fun showChangePasswordScreen()
    fun showChangeEmailScreen()
    fun showSubscriptionScreen()

    /**
     * These two show alerts rather than navigating to a screen.
     */
    fun showGenericError()
    fun showResendEmailSuccess()
}
