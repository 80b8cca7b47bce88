/*
 * Models each stage of launching the web login; every subclass except NetworkError is a plain
 * class, so its instances compare by identity.
 */
package com.ralleria.android.auth.api.mvpd.uistate

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class LaunchingWebLoginState {
    class InProgress : LaunchingWebLoginState()
    class Success : LaunchingWebLoginState()
    data class NetworkError(val errorModel: NetworkErrorModel) : LaunchingWebLoginState()
    class BrowserNotInstalledError : LaunchingWebLoginState()
    class PageNotLoaded : LaunchingWebLoginState()
}
