/*
 * setBindingData and setVisibility both lead to update. update works out the wanted config, which
 * is the bound one while the view is VISIBLE and null otherwise, and compares it with shownConfig.
 * When they differ, or the user has closed the dialog, the old dialog is dismissed and a new one
 * is built from the config and shown. dialog and shownConfig change only there and on detach.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig

/**
 * A view with nothing to draw that shows an alert dialog while it is visible and its bound config is
 * set, and dismisses it when either goes away (bindings make it visible to show their error dialog).
 * Button presses and dismissal are reported to the bound view model.
 */
class DialogShowingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var shownConfig: DialogUiConfig? = null
    private var dialog: AlertDialog? = null
    private var boundData: Pair<DialogUiConfig?, DialogEventsViewModel?>? = null

    /**
     * Hides the view whatever the layout says, so no dialog shows until a binding makes it
     * visible.
     */
    init {
        visibility = GONE
    }

    fun setBindingData(data: Pair<DialogUiConfig?, DialogEventsViewModel?>) {
        boundData = data
        update()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        update()
    }

    private fun update() {
        val viewModel = boundData?.second
        // Only VISIBLE counts as shown; INVISIBLE and GONE both lead to a null config.
        val config = boundData?.first.takeIf { visibility == VISIBLE }
        // Example: the config is unchanged but a button closed the dialog, so isShowing is false.
        // The check fails and a new dialog opens for the same config.
        if (config == shownConfig && (config == null || dialog?.isShowing == true)) return
        dismissDialog()
        shownConfig = config
        if (config != null) {
            dialog = createDialog(config, viewModel).also { it.show() }
        }
    }

    private fun createDialog(config: DialogUiConfig, viewModel: DialogEventsViewModel?): AlertDialog {
        val resources = context.resources
        // message wins. Otherwise the parts of multilineMessage are joined one per line, so A and
        // B give A, then B on the next line; with neither, there is no message.
        val message = config.message?.get(resources)
            ?: config.multilineMessage?.joinToString("\n") { it.get(resources) }
        return AlertDialog.Builder(context)
            .setTitle(config.title?.get(resources))
            .setMessage(message)
            .setCancelable(config.cancelable)
            .apply {
                config.iconId?.let { setIcon(it) }
                config.positiveButtonText?.let { text ->
                    setPositiveButton(text.get(resources)) { _, _ -> viewModel?.onPositiveButtonClicked() }
                }
                config.negativeButtonText?.let { text ->
                    setNegativeButton(text.get(resources)) { _, _ -> viewModel?.onNegativeButtonClicked() }
                }
                // Only a cancel (back, or an outside touch when cancelable) reports a dismiss; the
                // buttons report their own clicks.
                setOnCancelListener { viewModel?.onDismissButtonClicked() }
            }
            .create()
    }

    private fun dismissDialog() {
        dialog?.setOnCancelListener(null)
        dialog?.dismiss()
        dialog = null
    }

    override fun onDetachedFromWindow() {
        // Closes the dialog along with the view's window. Clearing shownConfig makes the next
        // update show the dialog again instead of skipping.
        dismissDialog()
        shownConfig = null
        super.onDetachedFromWindow()
    }
}
