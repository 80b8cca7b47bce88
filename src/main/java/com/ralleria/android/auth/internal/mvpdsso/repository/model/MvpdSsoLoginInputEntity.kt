/*
 * Immutable value holding one string, ssoDeepLink, with data-class equality.
 */
package com.ralleria.android.auth.internal.mvpdsso.repository.model

internal data class MvpdSsoLoginInputEntity(val ssoDeepLink: String)
