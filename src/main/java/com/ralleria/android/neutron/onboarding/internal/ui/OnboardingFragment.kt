/*
 * Shows an onboarding web page in a translucent dialog, loading the URL from
 * OnboardingActivityArguments into a WebApiIntegratingView driven by a WebApiLifecycleDelegate.
 * The delegate is built in onViewCreated and later receives activity results and the destroy call.
 * The page-finished and error callbacks share two flags: only the first error is acted on, and it
 * closes the screen only if no page has finished loading yet. Closing starts the optional pending
 * intent, then sets the configured result code on the host activity and finishes it.
 */
package com.ralleria.android.neutron.onboarding.internal.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.android.ktx.setWindowStatusBarVisible
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.ui.ViewCoveredByKeyboardWorkaround
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.onboarding.R
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.ralleria.android.neutron.webapi.integrationapi.webview.throwIfNotExpectedWebViewFail
import com.quadafen.playplex.dagger.Injectable
import javax.inject.Inject

class OnboardingFragment : ImmersiveDialogFragment(), Injectable {

    @Inject
    lateinit var webApiLifecycleDelegateFactory: WebApiLifecycleDelegate.Factory

    private lateinit var webApiLifecycleDelegate: WebApiLifecycleDelegate

    /**
     * Set by the first handled error, so later errors from inflation or the web view are ignored.
     */
    private var errorHandled = false
    /**
     * Becomes true once a page finishes loading, after which errors no longer close the screen.
     */
    private var firstOnboardingPageLoaded = false

    /**
     * Resolved on first access and cached for the fragment's lifetime.
     */
    private val onboardingArguments: OnboardingActivityArguments by lazy { argument }
    private val url: String by lazy { onboardingArguments.url }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.OnboardingTranslucentDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation throws, unexpected exceptions are rethrown; an expected web view failure is
        // handled as an error and no view is returned, so onViewCreated does not run and the
        // delegate stays unset.
        return try {
            inflater.inflate(R.layout.fragment_onboarding, container, false)
        } catch (exception: Throwable) {
            exception.throwIfNotExpectedWebViewFail()
            handleError()
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webApiLifecycleDelegate = webApiLifecycleDelegateFactory.create(
            webApiIntegratingView = requireView().findViewById(R.id.webApiIntegratingView),
            onClose = { close() },
            webConfig = onboardingArguments.webConfig,
            source = SourceComponent.ONBOARDING,
            pageFinishedCallback = { onPageLoaded() },
            receivedErrorCallback = { handleError() }
        )

        webApiLifecycleDelegate.onCreate()
        // Looked up as nullable, so a missing view skips the load instead of throwing.
        requireView().findViewById<WebApiIntegratingView?>(R.id.webApiIntegratingView)?.loadUrlWithHiddenPrerender(url)

        ViewCoveredByKeyboardWorkaround.applyFor(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relies on the delegate created in onViewCreated; unlike onDestroyView, there is no
        // initialization check here.
        webApiLifecycleDelegate.onActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the window goes full screen and the status bar is hidden
        // again each time the fragment returns to the foreground.
        if (onboardingArguments.isFullScreen) {
            setFullscreenIncludingCutout(true)
            setWindowStatusBarVisible(false)
        }
        overrideBackButtonTap()
    }

    override fun onDestroyView() {
        // Guarded because a failed inflation skips onViewCreated and leaves the delegate unset.
        if (::webApiLifecycleDelegate.isInitialized) {
            webApiLifecycleDelegate.onDestroy()
        }
        super.onDestroyView()
    }

    private fun onPageLoaded() {
        firstOnboardingPageLoaded = true
    }

    private fun handleError() {
        if (errorHandled) {
            return
        }
        errorHandled = true

        // Example: an error before any page finishes closes the screen, while an error after the
        // first load leaves the page open.
        if (!firstOnboardingPageLoaded) {
            close()
        }
    }

    private fun close() {
        onboardingArguments.navigationPendingIntent?.apply {
            startActivity(this)
        }
        requireActivity().apply {
            // Falls back to RESULT_CANCELED when the arguments give no code.
            setResult(onboardingArguments.closeResultCode)
            finish()
        }
    }

    // routes the dialog's back key to the activity's onBackPressed
    private fun overrideBackButtonTap() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        requireActivity().onBackPressed()
                    }
                    // Returning true consumes both the down and the up back event, so the dialog's
                    // default back handling never runs; only the up event calls onBackPressed.
                    true
                }

                else -> false
            }
        }
    }

    companion object : FragmentCreator<OnboardingActivityArguments>(
        factory = { OnboardingFragment() }
    )
}
