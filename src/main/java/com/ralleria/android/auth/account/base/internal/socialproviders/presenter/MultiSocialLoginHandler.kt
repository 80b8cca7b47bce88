/*
 * Routes a login to the provider the user chose and emits each outcome as a
 * SocialLoginResultProviderWrapper. requiresLoginData tells the caller whether to collect
 * credentials first, and loginData may be null for providers that need none. handleActivityResult
 * reports whether a result was taken, so the caller can pass unclaimed results elsewhere.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.presenter

import com.ralleria.android.auth.account.base.api.model.SocialLoginDataEntity
import com.ralleria.android.auth.account.base.api.model.SocialProviderEntity
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.model.SocialProviderType
import io.reactivex.Observable

/**
 * Logs in with whichever of several social providers the user picked.
 */
internal interface MultiSocialLoginHandler {

    fun requiresLoginData(socialProviderType: SocialProviderType): Boolean

    fun logIn(
        androidUiComponent: AndroidUiComponent,
        socialProvider: SocialProviderEntity,
        loginData: SocialLoginDataEntity?
    ): Observable<SocialLoginResultProviderWrapper>

    /**
     * True when a pending login took the result.
     */
    fun handleActivityResult(activityResult: ActivityResult): Boolean
}
