/*
 * Sets up the auth SDK for the auth UI tests against a local AuthServer. The constructor starts
 * the server, writes its URL into default shared preferences under the SDK's address override key,
 * and only then creates the AuthSuite, so the suite reads the override when it is created.
 * mvpdLoginViewModel builds the login view model over that suite using real use cases. The
 * top-level functions write provider lists for the server and wait for results that arrive on
 * other threads.
 */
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
import localservers.AuthServer
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * For the auth-ui tests: the auth SDK pointed (through its server address setting) at the auth
 * server stand-in on 127.0.0.1, listing the TV providers of [providers].
 */
class LocalAuthServer(private val application: Application, providers: File = File("stubs/localservers/feed/providers.json")) {

    /**
     * The server starts on construction and keeps running until shutdown is called.
     */
    val server = AuthServer(providers).start()
    val suite: AuthSuite

    init {
        // The SDK sets up WorkManager for its application; each test has a new application.
        WorkManagerImpl.setDelegate(null)
        // commit writes the value synchronously, so it is stored before AuthSuiteFactory.create
        // reads the preferences.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, server.url)
            .commit()
        // Production environment and US locale; the address override above is what points the SDK
        // at the local server.
        suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.PlatformDependentClientId(googleClientId = "kids-google", amazonClientId = "kids-amazon"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
    }

    /**
     * The delegate is cleared again so the next test's application can set up WorkManager.
     */
    fun shutdown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /** The paths the server was asked for, in order. */
    fun paths() = server.received.map { it.path }

    fun mvpdLoginViewModel(): MvpdLoginViewModel {
        // Each view model gets a new repository over the application.
        val repository = AuthCheckInfoRepositoryImpl.create(application)
        // A router that never emits and ignores sends, so no country change reaches the use cases.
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
        /**
         * The same group is given to both the authorization and the content access checks.
         */
        const val GROUP = "kids"
    }
}

/** A providers file for the auth server listing [providers], each written by [provider]. */
fun providersFile(vararg providers: String): File = File.createTempFile("providers", ".json").apply {
    // The file is removed when the JVM exits.
    deleteOnExit()
    // Entries are joined as raw text, so each must already be a JSON object, such as the output of
    // provider().
    writeText("""{"providers":[${providers.joinToString(",")}]}""")
}

/**
 * Values are put into the JSON without escaping. Each alternative name is quoted, so
 * provider("cable", "Cable", "CB") gives "alternativeNames":["CB"]. The default logo is built from
 * the code.
 */
fun provider(code: String, name: String, vararg alternativeNames: String, logo: String = "https://logos.example/$code.png") =
    """{"code":"$code","primaryName":"$name","alternativeNames":[${alternativeNames.joinToString(",") { "\"$it\"" }}],""" +
        """"pickerLogoUrl":"$logo","authenticationType":"webLogin"}"""

/** Answers arrive on other threads (network, debounce) and are handed to the main looper. */
fun awaitUntil(condition: () -> Boolean) {
    // Gives up after 10 s: check throws IllegalStateException with "timed out".
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Idling the main looper on each pass runs results that were posted to it; the short sleep
        // leaves time for the other threads.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
