/*
 * States of an SSO login attempt; only LoginError carries details, and the other plain-class
 * states compare by identity.
 */
package com.ralleria.android.auth.api.mvpdsso.model

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class MvpdSsoLoginState {
    class LoginInProgress : MvpdSsoLoginState()
    class LoginSuccess : MvpdSsoLoginState()
    class InvalidIntent : MvpdSsoLoginState()
    data class LoginError(val model: NetworkErrorModel) : MvpdSsoLoginState()
}
