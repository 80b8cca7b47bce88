/*
 * Splits one external provider's login into three parts: starting the UI, forwarding activity
 * results, and observing outcomes. The result stream can therefore be subscribed to separately
 * from the call that starts the login.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders

import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginResult
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import io.reactivex.Observable

/**
 * Runs one external provider's login UI; results arrive on [getLoginResult].
 */
interface SocialLoginHandler {

    fun logIn(androidUiComponent: AndroidUiComponent)

    fun getLoginResult(): Observable<SocialLoginResult>

    fun handleActivityResult(activityResult: ActivityResult)
}
