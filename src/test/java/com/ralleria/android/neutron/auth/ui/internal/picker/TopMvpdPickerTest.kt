/*
 * Builds TopMvpdViewModel over a real use case and login view model that talk to LocalAuthServer,
 * then observes its item lists. The tests check both what is listed and which server paths were
 * asked, in what order. The first test fetches on its own because it gives no preloaded result.
 * The second hands in a preloaded failure and checks that recovery through the shared error
 * delegate triggers the fetch.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.awaitUntil
import com.ralleria.android.neutron.auth.ui.provider
import com.ralleria.android.neutron.auth.ui.providersFile
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdAdapterItem
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdReporter
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import com.quadafen.playplex.reporting.Tracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV-provider picker: the top providers come from the auth server, and picking one starts that
 * provider's web login.
 */
@RunWith(RobolectricTestRunner::class)
class TopMvpdPickerTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Set inside each test, since each test starts its server with its own providers.
     */
    private lateinit var auth: LocalAuthServer

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun topProvidersAreListedAndPickingOneStartsItsLogin() {
        val names = listOf("Cable Co", "Sat TV", "Fiber One", "Air Wave", "City Cable", "Metro TV")
        // Each provider's code is the lowercased first word of its name, so Cable Co becomes cable
        // and Fiber One becomes fiber.
        auth = LocalAuthServer(application, providersFile(*names.map { provider(it.substringBefore(' ').lowercase(), it) }.toTypedArray()))
        val login = auth.mvpdLoginViewModel()
        // With null as the preloaded result, the picker asks the server itself.
        val picker = TopMvpdViewModel(
            MvpdReporter(Tracker()),
            login,
            GetTopMvpdsDetailsUseCase(true, auth.suite.mvpdOperations, LogoSchema.COLOR),
            null,
            NetworkErrorViewModelDelegateFactory().create()
        )
        val items = mutableListOf<List<MvpdAdapterItem>>()
        // observeForever needs no lifecycle owner. Every emitted list is kept, and the last one is
        // checked.
        picker.mvpdItems.observeForever { items += it }

        awaitUntil { items.lastOrNull()?.isNotEmpty() == true }

        val shown = items.last()
        // The server's top five, and "view all" because it has more than it sent.
        assertEquals(
            names.take(5),
            shown.filterIsInstance<MvpdAdapterItem.TopMvpdAdapterItem>().map { it.bindableItem.name }
        )
        // Six providers with five shown: the sixth makes the list end in the view-all item.
        assertTrue(shown.last() is MvpdAdapterItem.ViewAllAdapterItem)

        val failures = mutableListOf<AuthFailData>()
        login.showAuthFailEvents.observeForever { failures += it }
        // Failures are observed, and the login gets an activity, before the pick, so the failure
        // event is caught.
        login.onCreate(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

        (shown.first() as MvpdAdapterItem.TopMvpdAdapterItem).bindableItem.onProviderPicked()
        awaitUntil { failures.isNotEmpty() }

        // No browser is installed here, so the login form can't open: the picked provider, with the
        // logo from its details, is reported as failed.
        val failure = failures.single() as AuthFailData.MvpdAuthFailData
        assertEquals("cable", failure.mvpdData.code)
        assertEquals("https://logos.example/cable.png", failure.mvpdData.logoUrl)
        // The order is the token, the top list, the picked provider's details, then its
        // authentication URL.
        assertEquals(listOf("accessToken", "mvpds", "mvpds/cable", "access/mvpd/cable/authenticationUrl"), auth.paths())
        // received[1] is the list request, sent with listType top.
        assertEquals("top", auth.server.received[1].query["listType"])
    }

    @Test
    fun aListThatFailedBeforeTheScreenOpenedIsFetchedAgainOnRetry() {
        auth = LocalAuthServer(application)
        // Shared with the picker, so the test can watch its error dialog and trigger recovery.
        val errors = NetworkErrorViewModelDelegateFactory().create()
        // A list that failed with a connection error before the screen opened, while subscriptions
        // succeeded empty.
        val preloaded = AuthPickerDetailsResult(
            subscriptionsResult = OperationResult.Success(emptyList()),
            mvpdResult = OperationResult.Error(NetworkErrorModel.Connection)
        )
        val picker = TopMvpdViewModel(
            MvpdReporter(Tracker()),
            auth.mvpdLoginViewModel(),
            GetTopMvpdsDetailsUseCase(true, auth.suite.mvpdOperations, LogoSchema.COLOR),
            preloaded,
            errors
        )
        val items = mutableListOf<List<MvpdAdapterItem>>()
        picker.mvpdItems.observeForever { items += it }
        val errorShown = mutableListOf<Boolean>()
        errors.showErrorDialog.observeForever { errorShown += it }
        awaitUntil { errorShown.lastOrNull() == true }
        // The preloaded result was used: nothing was asked of the server so far.
        assertEquals(emptyList<String>(), auth.paths())

        // Recovery makes the picker fetch the list from the server.
        errors.recover()
        awaitUntil { items.lastOrNull()?.isNotEmpty() == true }

        // All providers fit, so no "view all".
        assertEquals(listOf("Cable Co", "Sat TV"), items.last().map { (it as MvpdAdapterItem.TopMvpdAdapterItem).bindableItem.name })
        // The retry asked only for a token and the list.
        assertEquals(listOf("accessToken", "mvpds"), auth.paths())
    }
}
