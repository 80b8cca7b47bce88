/*
 * Declares TV provider web login. Warm-up is optional. startLoginFlow opens the page, and the
 * caller must then pass its onActivityResult arguments to handleActivityResult to finish.
 */
package com.ralleria.android.auth.api.mvpd.client

import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFlowError
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFormShown
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginSuccess
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Runs a TV provider's web login in a custom tab and registers its result with the auth server.
 */
interface MvpdWebLoginClient {

    /**
     * Prepares the browser so the login page opens faster.
     */
    fun startWarmUp()

    /**
     * Undoes startWarmUp.
     */
    fun cancelWarmUp()

    /**
     * Fetches the provider's login URL and opens it; the result comes back through
     * [handleActivityResult].
     */
    fun startLoginFlow(
        activityLauncher: ActivityLauncher,
        mvpdCode: String,
        theme: WebWindowTheme? = null
    ): Single<OperationResult<LaunchingMvpdWebLoginFormShown, LaunchingMvpdWebLoginFlowError>>

    /**
     * Takes the result from the activity that startLoginFlow launched.
     */
    fun handleActivityResult(activityResult: ActivityResult): Single<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>>
}
