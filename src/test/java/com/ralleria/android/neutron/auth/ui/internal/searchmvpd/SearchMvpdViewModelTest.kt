/*
 * Builds SearchMvpdViewModel from the all-providers use case, a local search delegate and the
 * login view model. It then feeds the view model queries and reads the rows it shows. shownFor
 * waits for each new Success state and remembers it in previous, so calls must run in order and
 * each query must change the rows. The paths checked at the end show the list was requested once.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.awaitUntil
import com.ralleria.android.neutron.auth.ui.provider
import com.ralleria.android.neutron.auth.ui.providersFile
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdReporter
import com.ralleria.android.neutron.auth.usecase.providers.GetAllMvpdsDetailsUseCaseImpl
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator
import com.ralleria.android.neutron.search.internal.usecase.LocalSearchUseCase
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.util.OperationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Searching all TV providers: the full list comes from the auth server once, and each query filters
 * it on the device.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMvpdViewModelTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Cable also carries an alternative name, which the cc tele query matches.
     */
    private val auth = LocalAuthServer(
        application,
        providersFile(provider("cable", "Cable Co", "CC Television"), provider("sat", "Sat TV"), provider("fiber1", "Fiber One"))
    )

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun queriesFilterTheProviderListByNamesAndCode() {
        val search = SearchMvpdViewModel(
            GetAllMvpdsDetailsUseCaseImpl(auth.suite.mvpdOperations, LogoSchema.COLOR),
            LocalSearchGenericFlowViewModelDelegate(
                LocalSearchUseCase(),
                SearchQueryValidator(),
                LocalSearchMvpdFlowViewModelDelegateExt(MvpdReporter(Tracker()))
            ),
            auth.mvpdLoginViewModel()
        )

        // A null query types nothing and takes the list shown at start.
        assertEquals(listOf("Cable Co", "Sat TV", "Fiber One"), shownFor(search, null))
        assertEquals(listOf("Sat TV"), shownFor(search, "sat"))
        // An alternative name and the provider's code find it too.
        assertEquals(listOf("Cable Co"), shownFor(search, "cc tele"))
        assertEquals(listOf("Fiber One"), shownFor(search, "fiber1"))
        assertEquals(listOf("no results for “xyz”"), shownFor(search, "xyz"))

        // Only a token and one list request, however many queries ran.
        assertEquals(listOf("accessToken", "mvpds"), auth.paths())
        // received[1] is the list request, sent with listType all.
        assertEquals("all", auth.server.received[1].query["listType"])
    }

    /** Types the query (none: the list shown at start) and returns the rows shown for it. */
    private fun shownFor(search: SearchMvpdViewModel, query: String?): List<String> {
        query?.let(search::onSearchQueryChanged)
        var rows: List<String>? = null
        awaitUntil {
            rows = (search.state.value as? OperationState.Success)?.data?.map(::describe)
            // For a query, the rows must differ from the previous ones, so a state still holding
            // the last query's result is not taken.
            rows != null && (query == null || rows != previous)
        }
        previous = rows
        return rows!!
    }

    /**
     * Shared across shownFor calls and set after each call to the rows it returned.
     */
    private var previous: List<String>? = null

    /**
     * Reduces each row to comparable text. The no-results text is cut after its first "for" and
     * prefixed again, so text ending in for “xyz” reads no results for “xyz”.
     */
    private fun describe(item: SearchMvpdAdapterItem) = when (item) {
        is SearchMvpdAdapterItem.Text -> item.bindableItem.text
        is SearchMvpdAdapterItem.NoResults -> "no results for " +
            item.bindableItem.noResultsText.get(application.resources).toString().substringAfter("for ")
    }
}
