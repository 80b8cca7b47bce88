/*
 * Shows a web page in a dialog that is right-aligned and fixed-width on tablets and otherwise
 * sized by the dialog style. Arguments from newInstance supply the URL and web config, and
 * injected factories supply the view model and a web API lifecycle delegate. onViewCreated builds
 * the delegate, starts it, and then loads the URL. Activity results and view teardown are passed
 * to the delegate, and dismissal is reported to the view model.
 */
package com.ralleria.android.neutron.grownups.internal.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.ui.ViewCoveredByKeyboardWorkaround
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.grownups.R
import com.ralleria.android.neutron.grownups.internal.viewmodel.GrownupsViewModel
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingLoadingView
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class GrownupsDialogFragment : ImmersiveDialogFragment(), Injectable {

    companion object {
        /**
         * The bundle must hold a string under "ARG_WEB_URL" and a WebConfig parcelable under
         * "WEB_CONFIG_KEY", or the non-null assertions below throw.
         */
        fun newInstance(inputArguments: Bundle) = GrownupsDialogFragment().apply {
            arguments = inputArguments
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GrownupsViewModel>

    @Inject
    lateinit var webApiLifecycleDelegateFactory: WebApiLifecycleDelegate.Factory

    private lateinit var webApiLifecycleDelegate: WebApiLifecycleDelegate

    /**
     * Resolved on first use, which needs the fragment to be attached to a context.
     */
    private val deviceType: DeviceType by lazy { DeviceTypeResolverImpl(requireContext()).deviceType }
    private val url: String by lazy {
        requireArguments().getString("ARG_WEB_URL")!!
    }

    /**
     * Reads the injected factory, so this must not be touched before injection has run.
     */
    private val viewModel: GrownupsViewModel by unsafeLazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(GrownupsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the frameless style and theme to apply to it.
        setStyle(STYLE_NO_FRAME, R.style.GrownupsDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only tablets get the custom window size, and other devices keep the size set by the
            // style.
            if (deviceType.isTablet) {
                adjustLayoutForTablet(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).let {
        // The super result is ignored, and the fragment's own layout is inflated without being
        // attached to the container.
        inflater.inflate(R.layout.grownups_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = requireView().findViewById<WebApiIntegratingLoadingView>(R.id.webApiIntegratingLoadingView).webView

        // The delegate receives dismiss() as its close callback and the loading view's
        // hideProgress as its progress-done callback.
        webApiLifecycleDelegate = webApiLifecycleDelegateFactory.create(
            webView,
            { dismiss() },
            requireArguments().getParcelable<WebConfig>("WEB_CONFIG_KEY")!!,
            SourceComponent.GROWNUPS,
            requireView().findViewById<WebApiIntegratingLoadingView>(R.id.webApiIntegratingLoadingView)::hideProgress
        ).also {
            // Started right away so the delegate is running before the URL is loaded.
            it.onCreate()
        }

        applyWebViewSettings()

        // If the loading view has no web view, nothing is loaded.
        webView?.loadUrl(url)

        ViewCoveredByKeyboardWorkaround.applyFor(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs onViewCreated to have set the lateinit delegate first, or this call throws.
        webApiLifecycleDelegate.onActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onDestroyView() {
        // Destroys the delegate before super so the view it wraps is still in place.
        webApiLifecycleDelegate.onDestroy()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
    }

    private fun applyWebViewSettings() {
        // Turns off scrolling in the web view, or does nothing if there is no web view.
        requireView().findViewById<WebApiIntegratingLoadingView>(R.id.webApiIntegratingLoadingView).webView?.setScrollEnabled(
            false
        )
    }

    private fun adjustLayoutForTablet(dialog: Dialog) {
        dialog.window?.apply {
            // Width comes from grownups_dialog_width, and the height fills the screen.
            setLayout(
                resources.getDimensionPixelSize(R.dimen.grownups_dialog_width),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.END)
        }
    }
}
