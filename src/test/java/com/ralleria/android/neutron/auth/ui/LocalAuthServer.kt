package com.ralleria.android.neutron.auth.ui

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import androidx.work.impl.WorkManagerImpl
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme
import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginReporter
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.providers.GetMvpdDetailsUseCase
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.quadafen.playplex.reporting.Tracker
import com.sybenia.shared.datetime.CurrentTimeProvider
import io.reactivex.Observable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * For the auth-ui tests: the auth SDK pointed (through its server address setting) at a server on
 * 127.0.0.1, which first hands out the app's access token.
 */
class LocalAuthServer(private val application: Application) {

    val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    val suite: AuthSuite

    init {
        // The SDK sets up WorkManager for its application; each test has a new application.
        WorkManagerImpl.setDelegate(null)
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, server.url("/auth/").toString())
            .commit()
        suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.PlatformDependentClientId(googleClientId = "kids-google", amazonClientId = "kids-amazon"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
        enqueue("""{"applicationAccessToken":"access-1","deviceRefreshToken":"refresh-1"}""")
    }

    fun shutdown() {
        server.shutdown()
        WorkManagerImpl.setDelegate(null)
    }

    fun enqueue(body: String) {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))
    }

    fun enqueueProviders(totalCount: Int, vararg providers: String) =
        enqueue("""{"providers":[${providers.joinToString(",")}],"totalCount":$totalCount}""")

    fun provider(code: String, name: String, vararg alternativeNames: String) =
        """{"code":"$code","primaryName":"$name","alternativeNames":[${alternativeNames.joinToString(",") { "\"$it\"" }}],""" +
            """"pickerLogoUrl":"https://logos.example/$code.png","authenticationType":"webLogin"}"""

    fun requests() = List(server.requestCount) { server.takeRequest().requestUrl!! }

    fun mvpdLoginViewModel(): MvpdLoginViewModel {
        val repository = AuthCheckInfoRepositoryImpl.create(application)
        val router = object : CountryModifiedEventRouter {
            override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
            override fun send(countryModifiedEvent: CountryModifiedEvent) = Unit
        }
        return MvpdLoginViewModel(
            MvpdLoginReporter(Tracker()),
            suite.mvpdOperations.createMvpdWebLoginClient(),
            WebWindowTheme(),
            AndroidUiComponentFactory(),
            AuthCheckUseCaseImpl(
                AccessAuthorizationStatusUseCaseImpl(suite.operations, GROUP),
                ContentAccessStatusUseCaseImpl(
                    suite.operations, suite.sdkIntegration, GROUP, repository, CurrentTimeProvider(), router, LogoSchema.COLOR
                ),
                repository
            ),
            FromDeeplinkFlag(false),
            GetMvpdDetailsUseCase(suite.mvpdOperations, LogoSchema.COLOR),
            NetworkErrorViewModelDelegateFactory().create()
        )
    }

    private companion object {
        const val GROUP = "kids"
    }
}

/** Answers arrive on other threads (network, debounce) and are handed to the main looper. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
