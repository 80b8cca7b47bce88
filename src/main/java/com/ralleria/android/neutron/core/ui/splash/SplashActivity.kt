/*
 * Drives the splash screen from the activity side. After injection it inflates the layout chosen
 * by SplashViewModel, attaches a hidden dialog view for start-up errors, and observes the view
 * models' LiveData. Initialization-finished and winback events are passed to small listener
 * objects built from the injected navigators, and the GDPR view model's consent request starts the
 * consent flow. Both view models are created on first access through their loaders, which happens
 * inside onCreate.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.ui.DialogShowingView
import com.ralleria.android.neutron.commons.ui.bindTextAndActions
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverable
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverableHolder
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.core.ui.BR
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

/**
 * The launcher screen. It shows the flavor's splash layout while SplashViewModel initializes the app
 * (country, migration, auth check, configuration, GDPR, deep link), then hands the result to the
 * initial navigation controller, or opens the winback screen first. Start-up errors are shown as a
 * dialog; app-wide overlays (no connection) put it aside and recover it, which retries. Fields are
 * filled by ActivityAndFragmentAutoInjector (Injectable) through SplashActivity_MembersInjector.
 */
class SplashActivity : BaseNeutronActivity(), Injectable, FlavorUiConfigurable, ErrorOverlayRecoverableHolder {

    /**
     * Implemented by the Application to hear about every start of the splash screen, before
     * anything of the screen is set up.
     */
    interface OnCreateEnteredListener {
        /**
         * Called only when the Application implements this interface; otherwise the safe cast in
         * onCreate skips it.
         */
        fun onSplashCreateEntered()
    }

    @Inject
    lateinit var errorViewModel: ErrorViewModelDelegate

    @Inject
    lateinit var gdprFactory: GdprFactory

    @Inject
    lateinit var gdprViewModelFactory: ViewModelFactory<GdprConsentFlowViewModel>

    @Inject
    lateinit var navigationController: InitialNavigationController

    @Inject
    lateinit var winbackSubscriptionNavigator: WinbackSubscriptionNavigator

    @Inject
    lateinit var assistedViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<SplashViewModel.Factory>

    @Inject
    lateinit var splashLayoutConfig: SplashLayoutConfig

    /**
     * Built on first access, which onCreate forces when it observes startConsentFlow. The loader's
     * result is cast, so a result of another type throws ClassCastException.
     */
    val gdprViewModel: GdprConsentFlowViewModel by unsafeLazy {
        GdprConsentFlowViewModelLoader(this, this).invoke() as GdprConsentFlowViewModel
    }

    /**
     * Created on its first use in onCreate. That use comes after super.onCreate, when the injected
     * fields are set.
     */
    private val viewModel: SplashViewModel by unsafeLazy {
        SplashViewModelLoader(this, this).invoke() as SplashViewModel
    }

    /**
     * Returns the same object as errorViewModel. Reading it before injection throws, because
     * errorViewModel is lateinit.
     */
    override val errorOverlayRecoverable: ErrorOverlayRecoverable
        get() = errorViewModel

    /**
     * One view per activity, made on first access in onCreate.
     */
    private val errorDialogView: DialogShowingView by unsafeLazy { DialogShowingView(this) }

    /**
     * A video splash may opt out of the flavor's screen orientation.
     */
    override val isRespectingOrientationConfig: Boolean
        get() = splashLayoutConfig.isRespectingOrientationConfig

    /**
     * The order matters here. The listener runs first, then super.onCreate, which dispatches the
     * activity-created callback that injects the lateinit fields. Only after that are viewModel
     * and the injected objects touched, since reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? OnCreateEnteredListener)?.onSplashCreateEntered()
        super.onCreate(savedInstanceState)

        // Reading viewModel here creates it. The layout comes from the view model, so this
        // activity does not decide which splash layout is shown.
        DataBindingUtil.setContentView<ViewDataBinding>(this, viewModel.splashLayoutRes).apply {
            // Layouts without a viewModel variable ignore this.
            setVariable(BR.viewModel, viewModel)
            // Lets LiveData used in the layout's expressions update the views while this activity
            // is active.
            lifecycleOwner = this@SplashActivity
        }
        // The view has zero size and takes no space in the screen; only its visibility and bound
        // text matter.
        addContentView(errorDialogView, ViewGroup.LayoutParams(0, 0))

        // Both sources call the same update, which reads both current values, so a change to
        // either one refreshes visibility and text together.
        errorViewModel.showErrorDialog.observe(this) { updateErrorDialog() }
        errorViewModel.dialogConfig.observe(this) { updateErrorDialog() }

        // The listeners are built on each onCreate. A recreated activity gets new ones wrapping
        // its own injected navigator.
        val initializationFinishedListener = InitializationFinishedListener(navigationController)
        // Observing with this activity as owner delivers events only while it is at least started,
        // and removes the observer on destroy.
        viewModel.initializationFinishedEvent.observe(this) { initializationFinishedListener(it) }
        val winbackListener = WinbackSubscriptionScreenListener(winbackSubscriptionNavigator)
        viewModel.showWinbackSubscriptionEvent.observe(this) { winbackListener(it) }

        // The starter takes no value; any emission of startConsentFlow starts the flow.
        val gdprConsentFlowStarter = GdprConsentFlowStarter(this)
        gdprViewModel.startConsentFlow.observe(this) { gdprConsentFlowStarter() }
    }

    private fun updateErrorDialog() {
        // As in the layouts' bindings: the view shows the dialog while it is visible.
        errorDialogView.visibility = if (errorViewModel.showErrorDialog.value == true) View.VISIBLE else View.GONE
        // dialogConfig.value can still be null before the first config arrives; it is passed on as
        // is.
        errorDialogView.bindTextAndActions(errorViewModel.dialogConfig.value, errorViewModel)
    }
}
