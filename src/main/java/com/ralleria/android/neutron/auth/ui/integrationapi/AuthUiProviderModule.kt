/*
 * Provides the auth UI's web-login client, the look of its login web window and a qualified error
 * delegate. The client is created once from the AuthSuite. The theme and the delegate are
 * unscoped, so each injection builds a new instance.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi

import android.content.Context
import androidx.core.app.ActivityCompat
import com.sybenia.shared.android.ktx.getBitmapFromDrawable
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AuthUiProviderModule {

    @Provides
    @Singleton
    fun provideMvpdWebLoginClient(authSuite: AuthSuite): MvpdWebLoginClient {
        return authSuite.mvpdOperations.createMvpdWebLoginClient()
    }

    /**
     * Each injection turns the back icon drawable into a bitmap and reads the toolbar color from
     * the given context.
     */
    @Provides
    fun provideLoginWindowTheme(context: Context): WebWindowTheme {
        return WebWindowTheme(
            backButtonIcon = context.getBitmapFromDrawable(R.drawable.ic_back),
            toolbarColor = ActivityCompat.getColor(context, R.color.auth_webview_toolbar_color)
        )
    }

    /**
     * The AuthFlowErrorDelegate qualifier keeps this delegate apart from any other
     * ErrorViewModelDelegate binding.
     */
    @Provides
    @AuthFlowErrorDelegate
    fun provideErrorViewModelDelegate(): ErrorViewModelDelegate =
        ErrorViewModelDelegate(object : AbstractErrorStyleFactory {
            // The error argument is ignored: every error maps to the same generic title, message
            // and recovery action strings.
            override fun create(error: Any): ErrorConfig {
                return ErrorConfig(
                    messageTitleRes = R.string.auth_suite_generic_error_title,
                    messageBodyRes = R.string.auth_suite_generic_error_message,
                    recoveryActionTitleRes = R.string.auth_suite_generic_error_action,
                )
            }
        })
}
