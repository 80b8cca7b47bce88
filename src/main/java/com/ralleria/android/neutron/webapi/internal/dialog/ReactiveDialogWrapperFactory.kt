/*
 * Builds an alert dialog from a DialogConfig and pairs it with a SingleSubject that succeeds with
 * the code of whichever button is pressed. The primary action becomes the positive button, and the
 * secondary action, if there is one, becomes the negative button. The returned wrapper uses the
 * injected activity as its lifecycle owner.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope

import io.reactivex.subjects.SingleSubject

import javax.inject.Inject

@WebApiScope
class ReactiveDialogWrapperFactory @Inject constructor(private val activity: FragmentActivity) {

    fun create(config: DialogConfig): ReactiveDialogWrapper<String> {
        val subject = SingleSubject.create<String>()
        val dialog = createDialog(config, subject)
        return ReactiveDialogWrapperImpl(
            dialog = dialog,
            resultEmitter = subject,
            lifecycleOwner = activity
        )
    }

    /**
     * The dialog is not cancelable, so the back key or a touch outside does not close it without a
     * code; a button press is how the user produces a result.
     */
    private fun createDialog(
        config: DialogConfig,
        resultEmitter: SingleSubject<String>
    ) = AlertDialog.Builder(activity)
        .setTitle(config.title)
        .setMessage(config.message)
        .setCancelable(false)
        .setPrimaryAction(config.primaryAction, resultEmitter)
        .setOptionalSecondaryAction(config.secondaryAction, resultEmitter)
        .create()

    private fun AlertDialog.Builder.setPrimaryAction(
        actionConfig: ActionConfig,
        resultEmitter: SingleSubject<String>
    ) = setPositiveButton(actionConfig.label, resultEmitter.asOnClickListener(actionConfig.code))

    /**
     * With no secondary action the builder is returned unchanged, so no negative button appears.
     */
    private fun AlertDialog.Builder.setOptionalSecondaryAction(
        actionConfig: ActionConfig?,
        resultEmitter: SingleSubject<String>
    ) = actionConfig?.let { it ->
        setNegativeButton(actionConfig.label, resultEmitter.asOnClickListener(it.code))
    } ?: this

    private fun SingleSubject<String>.asOnClickListener(code: String) =
        DialogInterface.OnClickListener { _, _ -> onSuccess(code) }
}
