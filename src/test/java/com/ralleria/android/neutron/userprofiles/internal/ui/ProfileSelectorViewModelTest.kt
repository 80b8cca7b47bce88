/*
 * Tests ProfileSelectorViewModel directly with fakes. Profiles come from a BehaviorSubject, and
 * ChangeProfileUseCase records each id and answers with changeResult. The reporter writes each
 * call into reports as text, so one assertion compares both the order of the calls and their
 * arguments. Emissions and change results are handled on the main looper, so each step is followed
 * by idle(). The three tests cover a normal pick, a failing change, and the child flow that picks
 * a lone sub-profile by itself.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.os.Looper
import com.ralleria.android.auth.account.ralleria.api.model.ProfileCustomAttributes
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReportInfo
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Profile selection: the selector lists the account's sub-profiles, and tapping one makes it the
 * active profile and closes the selector once the change succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectorViewModelTest {

    private val profiles = BehaviorSubject.create<OperationResult<ProfilesInfo, NetworkErrorModel>>()
    private val selected = mutableListOf<String>()
    /**
     * Starts as success; a test assigns an Error before building the view model to make every
     * change fail.
     */
    private var changeResult: OperationResult<String, NetworkErrorModel> = OperationResult.Success("")
    /**
     * Entries such as select p2 of [p1, p2, p3] keep both the order of the reporter's calls and
     * the ids each one received.
     */
    private val reports = mutableListOf<String>()

    private val publisher = object : CurrentUserProfileSharedStatePublisher {
        override fun getLatestProfilesInfoObservable() = profiles.hide()
        override fun refreshProfileListIfNeeded(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>> =
            Single.just(OperationResult.Success(emptyList()))
    }
    private val changeProfile = object : ChangeProfileUseCase {
        override fun execute(profileId: String): Single<OperationResult<String, NetworkErrorModel>> {
            selected += profileId
            return Single.just(changeResult)
        }
    }
    private val reporter = object : ProfileReporter {
        override fun reportProfileSelectorPage() {
            reports += "page"
        }
        override fun reportProfileSelect(profileId: String, profiles: List<ProfileReportInfo>) {
            reports += "select $profileId of ${profiles.map { it.id }}"
        }
        override fun reportUserDetails(profiles: List<ProfileReportInfo>) {
            reports += "details ${profiles.map { it.id }}"
        }
    }
    private val errorDelegate = ErrorViewModelDelegate(ProfileSelectorErrorStyleFactory())

    private fun viewModel(isChildFlow: Boolean) =
        ProfileSelectorViewModel(publisher, changeProfile, reporter, errorDelegate, isChildFlow)

    private fun profile(id: String, name: String, isMain: Boolean = false) =
        ProfileOutput(true, "https://img.example/$id.png", ProfileCustomAttributes(firstName = name), id, isMain)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tappedSubProfileBecomesActiveAndClosesTheSelector() {
        val viewModel = viewModel(isChildFlow = false)
        var closed = 0
        // observeForever keeps the LiveData active without a lifecycle owner; each close event
        // raises the counter by one.
        viewModel.selectorCloseEvent.observeForever { closed++ }
        profiles.onNext(
            OperationResult.Success(
                ProfilesInfo(null, listOf(profile("main", "Parent", isMain = true), profile("p1", "Ann"), profile("p2", "Ben"), profile("p3", "Cy")))
            )
        )
        idle()

        val items = viewModel.items.value.map { it.bindableItem }
        // The main profile is filtered out, leaving the three sub-profiles in the order they were
        // given.
        assertEquals(listOf("Ann", "Ben", "Cy"), items.map { it.name })
        // Three items: only the last one of an odd count takes the last-item span width.
        assertEquals(listOf(false, false, true), viewModel.items.value.map { it.spanSizeId != viewModel.items.value[0].spanSizeId })

        // Clicking the item at index 1 selects p2.
        items[1].onItemClicked()
        idle()

        assertEquals(listOf("p2"), selected)
        assertEquals(1, closed)
        // Details are reported once the list arrives and before the selection, and both reports
        // carry only the sub-profile ids, never the main one.
        assertEquals(listOf("details [p1, p2, p3]", "select p2 of [p1, p2, p3]"), reports)
    }

    @Test
    fun failedChangeKeepsTheSelectorOpenAndShowsTheError() {
        changeResult = OperationResult.Error(NetworkErrorModel.Unknown)
        val viewModel = viewModel(isChildFlow = false)
        var closed = 0
        viewModel.selectorCloseEvent.observeForever { closed++ }
        errorDelegate.showErrorDialog.observeForever { }
        profiles.onNext(OperationResult.Success(ProfilesInfo(null, listOf(profile("p1", "Ann"), profile("p2", "Ben")))))
        idle()

        // Any item will do here, since every change answers the Error assigned at the start of the
        // test.
        viewModel.items.value[0].bindableItem.onItemClicked()
        idle()

        assertEquals(0, closed)
        assertEquals(true, errorDelegate.showErrorDialog.value)
    }

    @Test
    fun childFlowWithASingleSubProfileSelectsItWithoutShowingTheList() {
        val viewModel = viewModel(isChildFlow = true)
        var closed = 0
        viewModel.selectorCloseEvent.observeForever { closed++ }
        profiles.onNext(OperationResult.Success(ProfilesInfo(null, listOf(profile("main", "Parent", isMain = true), profile("p1", "Ann")))))
        idle()

        // In the child flow a single sub-profile publishes no items at all; that profile is
        // selected, and the selector closes exactly once.
        assertTrue(viewModel.items.value.isEmpty())
        assertEquals(listOf("p1"), selected)
        assertEquals(1, closed)
    }
}
