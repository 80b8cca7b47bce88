/*
 * Builds the provider-refusal fail screen twice from one real server refusal: once with a provider
 * message added through copy, and once unchanged. It then reads each screen's body, header and
 * image. The error comes from a live getMediaToken call against LocalAuthServer, so both casts
 * throw unless that call fails with a ServerResponse.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenContent
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.quadafen.util.OperationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A provider's access refused by the auth server: the fail screen shows the provider's own message
 * when the server passes one on, else the missing-permission text.
 */
@RunWith(RobolectricTestRunner::class)
class MvpdLoginFailureTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val auth = LocalAuthServer(RuntimeEnvironment.getApplication())

    /**
     * Runs after each test, so the local server started when the class is built stops.
     */
    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun refusalShowsTheProvidersMessageFirst() {
        // Nothing authorizes this device: the server refuses the permission, with no provider message.
        val refusal = (auth.suite.operations.getMediaToken(MediaTokenInputEntity("kids", MediaTokenContent("episode-1")))
            .blockingGet() as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse
        // copy keeps every other field of the refusal, so the two screens differ only in
        // providerUserMessage.
        val providerRefusal = refusal.copy(
            authSuiteBackendError = refusal.authSuiteBackendError.copy(providerUserMessage = "Your package does not include Kids.")
        )
        val cable = MvpdData("cable", "https://logos.example/cable-co.png")

        // Index 0 is the screen with the provider's message and index 1 the plain refusal.
        val screens = listOf(providerRefusal, refusal)
            .map { AuthFailViewModel(NoBack, ErrorMessagesStrategyFactory(), AuthFailData.MvpdAuthFailData(cable, it)) }

        // messageBody is resolved against the app resources, and toString compares its plain text.
        assertEquals("Your package does not include Kids.", screens[0].messageBody.get(resources).toString())
        assertEquals("A permission the app needs is missing.", screens[1].messageBody.get(resources).toString())
        assertNull(screens[1].messageHeader)
        // The provider's logo is shown on the fail screen.
        assertEquals("https://logos.example/cable-co.png", screens[1].imageUrl)
    }

    /**
     * Back navigation is never used here, so it does nothing.
     */
    private object NoBack : UiBackNavigator {
        override fun navigateBack() = Unit
    }
}
