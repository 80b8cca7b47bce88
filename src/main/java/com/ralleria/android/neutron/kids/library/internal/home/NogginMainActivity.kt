/*
 * Hosts the kids home screen: it inflates a data-bound layout, adds the content-blocks and navbar
 * fragments (plus a profile button when user profiles are enabled), and turns HomeViewModel events
 * into navigation and on-screen messages. Both view models are created lazily, and their delegates
 * read injected fields, so they work only once injection has set those fields. HomeViewModel is
 * built by an assisted factory that receives the sign-in extra from the launching intent. Its
 * events open Bala, show a promoted-content overlay, or set a one-shot signal that the layout
 * binds to for the sign-in or subscribe message. HomePageViewViewModel gets the page-view listener
 * and every window-focus change.
 */
package com.ralleria.android.neutron.kids.library.internal.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.ktx.getExtra
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.ui.ViewHeightLiveData
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment
import com.ralleria.android.neutron.kids.library.BR
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.kids.library.databinding.ActivityHomeBinding
import com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.navbar.NavbarFragmentFactory
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigatorFactory
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.userprofiles.integrationapi.ProfileButtonFragment
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider

/**
 * Intent extra key under which a SuccessfulSignIn is passed to this activity and read back by
 * successfulSignIn.
 */
const val ARG_SUCCESSFUL_SIGN_IN = "ARG_SUCCESSFUL_SIGN_IN"

class NogginMainActivity : BaseNeutronActivity(), Injectable, HasAndroidInjectorProperty,
        FlavorUiConfigurable {

    companion object : ActivityCreator<Unit>(NogginMainActivity::class)

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var homePageViewViewModelFactory: ViewModelFactory<HomePageViewViewModel>

    @Inject
    lateinit var assistedHomeViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<HomeViewModel.Factory>

    @JvmField
    @Inject
    var successfulAuthMessageViewModel: SuccessfulAuthMessageViewModel? = null

    @Inject
    lateinit var navbarFragmentFactory: NavbarFragmentFactory

    @Inject
    lateinit var promotedOverlayNavigatorFactory: PromotedOverlayNavigatorFactory

    @Inject
    lateinit var balaNavigator: BalaNavigator

    @Inject
    lateinit var userProfileConfig: UserProfileConfig

    /**
     * Read from the intent on every access. It is null when the activity was started without the
     * extra.
     */
    private val successfulSignIn: SuccessfulSignIn?
        get() = getExtra(ARG_SUCCESSFUL_SIGN_IN) as SuccessfulSignIn?

    private val showSuccessfulSignInSubscribeToastEvent = SingleLiveEvent<DisplayMessageSignal>()

    /**
     * The Provider defers the factory call, so ViewModelProviders runs it only when no
     * HomeViewModel is already stored for this activity. Only then is the sign-in extra consulted.
     * After a configuration change, the existing instance is returned instead.
     */
    private val homeViewModel: HomeViewModel by unsafeLazy {
        ViewModelProviders.of(this, ViewModelFactory(Provider {
            assistedHomeViewModelFactoryWrapper.factory.create(successfulSignIn)
        })).get(HomeViewModel::class.java)
    }

    private val homePageViewViewModel: HomePageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, homePageViewViewModelFactory).get(HomePageViewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.viewModel = homeViewModel
        binding.successfulSignInSubscribeDisplaySignal = showSuccessfulSignInSubscribeToastEvent
        binding.successfulSubscribeViewModelBindingId = BR.viewModel
        // The message view model is optional, so it is skipped when not injected. It receives the
        // sign-in extra, which may be null, before being handed to the binding.
        successfulAuthMessageViewModel?.onSuccessfulSignInReceived(successfulSignIn)
        binding.successfulAuthMessageViewModel = successfulAuthMessageViewModel
        binding.lifecycleOwner = this

        // Registering HomeViewModel as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(homeViewModel)

        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores them itself, and adding them again would stack duplicate fragments in the same
        // containers.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
                    .add(R.id.contentblocks, ContentBlocksFragment.newInstance())
                    .add(R.id.navigation, navbarFragmentFactory.create())
            if (userProfileConfig.isEnabled) {
                transaction.add(R.id.profile_container, ProfileButtonFragment.newInstance())
            }

            transaction
                .commit()
        }

        observeEmptyEvent(homeViewModel.showBalaEvent, balaNavigator::showBala)

        // The subscribe event and the sign-in event both go to the same method. That method sets
        // one display signal, so the layout shows the message the same way for either event.
        observeEmptyEvent(homeViewModel.showSuccessfulSubscribeMessage, ::showSuccessfulSignInSubscribeMessage)
        observeEmptyEvent(homeViewModel.showSuccessfulSignInMessage, ::showSuccessfulSignInSubscribeMessage)
        observe(homeViewModel.showPromotedContent, ::showPromotedContentOverlay)
        homePageViewViewModel.listenForPageView(this)
    }

    override fun onStart() {
        super.onStart()
        if (userProfileConfig.isEnabled) {
            // Keeps the view model informed about the height of the profile name bar
            val profileNameView = findViewById<View>(R.id.user_profiles_profile_name)
            // Each measured height of the profile name view is copied into userProfilesBarHeight,
            // so the view model tracks the bar's height.
            observe(ViewHeightLiveData(profileNameView)) { height: Float ->
                homeViewModel.userProfilesBarHeight.value = height
            }
        }
    }

    private fun showPromotedContentOverlay(promotedContent: PromotedContent) {
        // A navigator is created for each promoted-content event, bound to this activity's
        // fragment manager.
        promotedOverlayNavigatorFactory.create(supportFragmentManager).showPromotedOverlay(promotedContent)
    }

    private fun showSuccessfulSignInSubscribeMessage() {
        // The value is a marker object that carries no data. Setting it is what triggers the bound
        // message display.
        showSuccessfulSignInSubscribeToastEvent.value = DisplayMessageSignal
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Both gaining and losing focus are forwarded.
        homePageViewViewModel.reportPageFocus(hasFocus)
    }

    /**
     * Always false for this activity.
     */
    override fun isPhilologyEnabled(): Boolean {
        return false
    }
}
