/*
 * Dialog fragment that gives its dialog window the host activity's system-bar state and puts that
 * state back on the activity when it detaches. The state is captured in onAttach: the appearance,
 * behavior and hidden bars on API 30+, or the legacy visibility flags on older versions. The
 * dialog window is created not focusable. In onResume it is made focusable and the captured state
 * is copied onto it.
 */
package com.ralleria.android.neutron.commons.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

abstract class ImmersiveDialogFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Holder for the tracing agent's trace, set through _nr_setTrace.
     */
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Holds systemBarsAppearance on API 30+ or the legacy systemUiVisibility on older versions. It
     * is null until onAttach, and the restore and apply paths assert it with !!.
     */
    private var activityUiFlags: Int? = null

    private var activityBarsBehavior: Int? = null

    /**
     * WindowInsets.Type bitmask of the status and navigation bars that were hidden at attach time;
     * 0 means none were hidden.
     */
    private var activityHiddenBars: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        rememberOriginalSystemUiVisibilityOfActivity()
    }

    /**
     * The not-focusable flag is set here and cleared in onResume, so the window only takes focus
     * once the fragment resumes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { makeNotFocusable(this) }

    override fun onResume() {
        super.onResume()
        makeFocusable(dialog!!)
        applySystemUiVisibilityOfActivity()
    }

    /**
     * Restores before super.onDetach, while requireActivity still returns the host.
     */
    override fun onDetach() {
        restoreSystemUiVisibilityOfActivity()
        super.onDetach()
    }

    private fun rememberOriginalSystemUiVisibilityOfActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireActivity().window
            activityUiFlags = window.insetsController?.systemBarsAppearance
            activityBarsBehavior = window.insetsController?.systemBarsBehavior
            val insets = window.decorView.rootWindowInsets
            // If rootWindowInsets is null, no bar is counted as hidden, so the mask stays 0.
            activityHiddenBars = listOf(WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars())
                .filter { insets != null && !insets.isVisible(it) }
                .fold(0) { acc, type -> acc or type }
        } else {
            @Suppress("DEPRECATION")
            activityUiFlags = requireActivity().window.decorView.systemUiVisibility
        }
    }

    private fun restoreSystemUiVisibilityOfActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            copyActivityBarsTo(requireActivity().window.insetsController)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility = activityUiFlags!!
        }
    }

    private fun applySystemUiVisibilityOfActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            copyActivityBarsTo(dialog!!.window!!.insetsController)
        } else {
            @Suppress("DEPRECATION")
            dialog!!.window!!.decorView.systemUiVisibility = activityUiFlags!!
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun copyActivityBarsTo(controller: WindowInsetsController?) {
        controller ?: return
        val flags = activityUiFlags!!
        // The mask covers both the saved bits and the bits now set, so the controller ends up with
        // exactly the saved appearance; a light-status-bar bit that the activity lacked gets
        // cleared.
        controller.setSystemBarsAppearance(flags, flags or controller.systemBarsAppearance)
        activityBarsBehavior?.let { controller.systemBarsBehavior = it }
        // Bars are only hidden, never explicitly shown, so bars that were visible in the activity
        // keep the controller's default.
        if (activityHiddenBars != 0) controller.hide(activityHiddenBars)
    }

    private fun makeNotFocusable(dialog: Dialog) {
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun makeFocusable(dialog: Dialog) {
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {
        }
    }
}
