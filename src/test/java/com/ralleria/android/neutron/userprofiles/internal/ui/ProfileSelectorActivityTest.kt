/*
 * Wires ProfileSelectorActivity by hand through the test application's injector hook. The activity
 * gets an error delegate and a dispatching injector whose single entry fills
 * ProfileSelectorDialogFragment's view model factory, error delegate and home navigator. The view
 * model reads profiles from a BehaviorSubject the test pushes into, records chosen ids in a list
 * instead of calling a server, and ignores reports. The activity is started with the intent
 * UserProfilesNavigatorImpl produced, so the onboarding flag travels its real route. The list is
 * laid out by hand and a row is clicked; the test then checks the chosen id, the next activity and
 * that the selector finishes.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.auth.account.ralleria.api.model.ProfileCustomAttributes
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.kids.library.internal.navigation.HomeScreenNavigatorFactoryImpl
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReportInfo
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.ralleria.android.neutron.userprofiles.R
import com.ralleria.android.neutron.userprofiles.internal.UserProfilesNavigatorImpl
import com.quadafen.util.OperationResult
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * The profile selector as the onboarding opens it: it lists the account's sub-profiles, and the
 * one picked becomes active and the home screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class ProfileSelectorActivityTest {

    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the profile list
     * pushed later in the test reaches the view model whenever it subscribed.
     */
    private val profiles = BehaviorSubject.create<OperationResult<ProfilesInfo, NetworkErrorModel>>()
    private val selected = mutableListOf<String>()

    private val publisher = object : CurrentUserProfileSharedStatePublisher {
        override fun getLatestProfilesInfoObservable() = profiles.hide()
        override fun refreshProfileListIfNeeded(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>> =
            Single.just(OperationResult.Success(emptyList()))
    }
    private val changeProfile = object : ChangeProfileUseCase {
        // Each call appends the id before answering success with it, so the list shows both how
        // many changes were asked for and for which profile.
        override fun execute(profileId: String): Single<OperationResult<String, NetworkErrorModel>> {
            selected += profileId
            return Single.just(OperationResult.Success(profileId))
        }
    }
    private val reporter = object : ProfileReporter {
        override fun reportProfileSelectorPage() = Unit
        override fun reportProfileSelect(profileId: String, profiles: List<ProfileReportInfo>) = Unit
        override fun reportUserDetails(profiles: List<ProfileReportInfo>) = Unit
    }

    private fun inject(activity: ProfileSelectorActivity) {
        activity.errorViewModel = ErrorViewModelDelegate(ProfileSelectorErrorStyleFactory())
        // Factories are keyed by the fragment's class, so only ProfileSelectorDialogFragment is
        // injected; the second, empty map adds no factories keyed by name.
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                ProfileSelectorDialogFragment::class.java to Provider {
                    AndroidInjector.Factory<ProfileSelectorDialogFragment> { fragment ->
                        AndroidInjector {
                            fragment.assistedViewModelFactoryWrapper = AssistedViewModelFactoryWrapper(object : ProfileSelectorViewModel.Factory {
                                override fun create(errorViewModelDelegate: ErrorViewModelDelegate, isChildFlow: Boolean) =
                                    ProfileSelectorViewModel(publisher, changeProfile, reporter, errorViewModelDelegate, isChildFlow)
                            })
                            // Fragment and activity share one ErrorViewModelDelegate instance.
                            fragment.errorViewModelDelegate = activity.errorViewModel
                            // The real home navigator is wrapped in the selector's proxy; the
                            // test's checks for a started NogginMainActivity and a finishing
                            // selector depend on this pair.
                            fragment.homeScreenNavigator =
                                SelectorHomeScreenNavigatorProxy(activity, HomeScreenNavigatorFactoryImpl().create(activity))
                        }
                    }
                }
            ),
            emptyMap()
        )
    }

    /**
     * Builds a ProfileOutput whose image path and id both come from id; only the id, the first
     * name and the main flag matter to the asserts.
     */
    private fun profile(id: String, name: String, isMain: Boolean = false) =
        ProfileOutput(true, "https://img.example/$id.png", ProfileCustomAttributes(firstName = name), id, isMain)

    @Test
    fun pickedProfileBecomesActiveAndOpensTheHomeScreen() {
        // The hook is set before any activity is built, so it is in place when the selector is
        // created.
        application.injector = { if (it is ProfileSelectorActivity) inject(it) }
        // The profile items play a sound on click; the app's start loads the player.
        AudioPlayerHolder.initialize(application)
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UserProfilesNavigatorImpl(opener).showUserProfilesSelector(isPartOfOnboardingFlow = true)
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(ProfileSelectorActivity::class.java, intent).setup().get()

        profiles.onNext(
            OperationResult.Success(
                ProfilesInfo(null, listOf(profile("main", "Parent", isMain = true), profile("p1", "Ann"), profile("p2", "Ben")))
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.profiles)
        // Laying the RecyclerView out by hand at a fixed 1080 by 1920 size makes it create its
        // rows; without it childCount stays 0.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.profileName).text.toString() }
        // The main profile is left out, and the two sub-profiles appear in the order they were
        // given.
        assertEquals(listOf("Ann", "Ben"), names)

        // Index 1 is the second row, which is why the expected selection is p2.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("p2"), selected)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(NogginMainActivity::class.java.name, home.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
