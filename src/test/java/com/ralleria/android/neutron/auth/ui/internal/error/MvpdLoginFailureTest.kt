package com.ralleria.android.neutron.auth.ui.internal.error

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.awaitUntil
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A provider's login refused by the auth server: the fail screen shows the provider's own message
 * when the server passes one on, else the missing-permission text.
 */
@RunWith(RobolectricTestRunner::class)
class MvpdLoginFailureTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val auth = LocalAuthServer(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun refusedLoginShowsTheProvidersMessageFirst() {
        val login = auth.mvpdLoginViewModel()
        val failures = mutableListOf<AuthFailData>()
        login.showAuthFailEvents.observeForever { failures += it }
        login.onCreate(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

        refuseLogin("\"Your package does not include Kids.\"")
        login.loginWithMvpd(MvpdData("cable"))
        awaitUntil { failures.size == 1 }
        refuseLogin("null")
        login.loginWithMvpd(MvpdData("cable"))
        awaitUntil { failures.size == 2 }

        val screens = failures.map { AuthFailViewModel(NoBack, ErrorMessagesStrategyFactory(), it) }
        assertEquals("Your package does not include Kids.", screens[0].messageBody.get(resources).toString())
        assertEquals("A permission the app needs is missing.", screens[1].messageBody.get(resources).toString())
        assertNull(screens[1].messageHeader)
        // The provider's logo from its details is shown on the fail screen.
        assertEquals("https://logos.example/cable-co.png", screens[1].imageUrl)
    }

    private fun refuseLogin(providerMessage: String) {
        auth.enqueue("""{"cobranding":{"name":"Cable Co","logoUrl":"https://logos.example/cable-co.png"}}""")
        auth.server.enqueue(
            MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json").setBody(
                """{"errorCode":"MissingPermission","developerMessage":"dev","userMessageTitle":"t","userMessageBody":"b",""" +
                    """"providerUserMessage":$providerMessage}"""
            )
        )
    }

    private object NoBack : UiBackNavigator {
        override fun navigateBack() = Unit
    }
}
