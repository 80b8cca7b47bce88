/*
 * Fullscreen host that picks its first screen and routes back presses through an injected
 * ScreenController whose mode comes from the launch argument. On first creation it asks the
 * controller for the entry fragment. On every creation it connects the navigation controller to
 * the accept ViewModel. Injected fields must be set before any lazy property is read, because
 * those properties depend on them.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel
import com.ralleria.android.neutron.bala.ui.R
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.quadafen.playplex.utils.unsafeLazy

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

internal class BalaActivity : BaseNeutronActivity(), HasAndroidInjectorProperty, FlavorUiConfigurable {

    /**
     * Status bar colour resource applied by the base activity.
     */
    override val statusBarColorId: Int? = R.color.colorUI03

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var balaConfig: BalaConfig

    @Inject
    lateinit var balaAcceptViewModelFactory: ViewModelFactory<BalaAcceptViewModel>

    @Inject
    lateinit var balaNavigationController: BalaNavigationController

    @Inject
    lateinit var screenController: ScreenController

    /**
     * Read at most once, on first access. The provider that builds ScreenController triggers it
     * through legalScreenMode.
     */
    private val balaActivityArgument: BalaActivityArgument by unsafeLazy { argument(this) }
    /**
     * Lazy so balaConfig is injected before the flag is read.
     */
    override val isRespectingOrientationConfig: Boolean by lazy { balaConfig.isRespectingOrientationConfig }
    /**
     * The ViewModel is obtained through the injected factory and kept by the activity's
     * ViewModelStore across configuration changes.
     */
    private val balaAcceptViewModel: BalaAcceptViewModel by unsafeLazy {
        ViewModelProviders.of(this, balaAcceptViewModelFactory)
            .get(BalaAcceptViewModel::class.java)
    }

    internal val legalScreenMode: Boolean
        get() = balaActivityArgument.legalScreenMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores existing fragments, so adding the entry
        // fragment again would duplicate it.
        if (savedInstanceState == null) {
            showEntryPointFragment()
        }
        // Runs on every creation, so each new activity instance observes the ViewModel again.
        balaNavigationController.observe(balaAcceptViewModel)
    }

    override fun onBackPressed() {
        // Default back handling runs only when the controller returns true. Otherwise the
        // controller has consumed the press.
        if (screenController.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun showEntryPointFragment() {
        screenController.showEntryPointFragment()
    }

    /**
     * ActivityCreator, typed with BalaActivityArgument, provides the argument(this) call used
     * above.
     */
    companion object : ActivityCreator<BalaActivityArgument>(BalaActivity::class)
}
