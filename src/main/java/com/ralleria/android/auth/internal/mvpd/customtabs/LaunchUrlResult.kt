/*
 * Names each way a launch can end: success, no browser, page load error, cancel or timeout.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

/**
 * How opening a login page in the browser ended.
 */
enum class LaunchUrlResult {
    SUCCESS,
    BROWSER_NOT_INSTALLED,
    LOADING_PAGE_ERROR,
    CANCELLED,
    TIMEOUT
}
