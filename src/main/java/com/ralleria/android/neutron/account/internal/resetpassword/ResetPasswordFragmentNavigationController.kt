/*
 * Maps the reset-password view model's four empty events to navigation: going back, showing a
 * confirmation dialog, returning to sign-in, and dismissing that dialog. It is fragment-scoped and
 * observes through the injected lifecycle owner, so observe should be called once per fragment
 * with its view model. The dialog is shown and dismissed by the same tag string, which must stay
 * identical in both places.
 */
package com.ralleria.android.neutron.account.internal.resetpassword

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class ResetPasswordFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val accountNavigator: AccountNavigator,
    private val accountFragmentNavigator: AccountFragmentNavigator,
    private val dialogNavigator: DialogNavigator
) {
    fun observe(viewModel: ResetPasswordViewModel) {
        viewModel.run {
            lifecycleOwner.observeEmptyEvent(backEvent) {
                accountNavigator.navigateUp()
            }
            // A successful process step only shows the dialog; leaving the screen happens later
            // through the confirm event.
            lifecycleOwner.observeEmptyEvent(processEvent) {
                showResetEmailSend()
            }
            lifecycleOwner.observeEmptyEvent(confirmEvent) {
                accountFragmentNavigator.showSignIn(true)
            }
            lifecycleOwner.observeEmptyEvent(dismissDialogEvent) {
                dialogNavigator.dismissDialog("ResetPasswordInformation")
            }
        }
    }

    fun showResetEmailSend() {
        val title = Text.of(R.string.account_reset_password_dialog_title)
        val content = Text.of(R.string.account_reset_password_dialog_message)
        val action = Text.of(R.string.account_reset_password_dialog_action_button)
        val style = DialogStyle.Information
        // Arguments are positional: style, title, message, a null fourth slot, two flags and the
        // action button text.
        val uiConfig = DialogUiConfig(style, title, content, null, true, false, action)
        val dialogConfig = DialogConfig("ResetPasswordInformation", uiConfig)
        dialogNavigator.showDialog(dialogConfig)
    }
}
