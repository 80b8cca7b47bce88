package com.ralleria.android.auth.api.mvpd.uistate

/**
 * The provider's login form was opened in the browser.
 */
class LaunchingMvpdWebLoginFormShown
