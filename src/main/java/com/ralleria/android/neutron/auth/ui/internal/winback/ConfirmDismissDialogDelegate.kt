/*
 * Holds the state for a winback confirm-dismiss dialog: a visibility LiveData that starts false, a
 * dialog events view model wired to the caller's positive action and to hide, and a lazily built
 * UI config whose texts come from the text factory.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import org.threeten.bp.Period

internal class ConfirmDismissDialogDelegate(
    winbackScreenTextFactory: WinbackScreenTextFactory,
    introductoryPeriod: Period,
    positiveAction: () -> Unit
) {

    val viewModel = SimpleDialogEventsViewModel(positiveAction, ::hide)

    /**
     * Built on first access, so the text factory is asked for these texts only once per delegate.
     */
    val dialogConfig by lazy {
        with(winbackScreenTextFactory) {
            DialogUiConfig(
                style = DialogStyle.Information,
                title = createConfirmDismissDialogTitle(),
                message = createConfirmDismissDialogMessage(introductoryPeriod),
                positiveButtonText = createConfirmDismissDialogPositiveButtonText(),
                negativeButtonText = createConfirmDismissDialogNegativeButtonText()
            )
        }
    }

    val visible = mutableLiveData(false)

    fun show() {
        visible.value = true
    }

    private fun hide() {
        visible.value = false
    }
}
