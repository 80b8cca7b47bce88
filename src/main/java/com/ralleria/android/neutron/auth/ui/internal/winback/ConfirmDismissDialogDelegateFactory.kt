/*
 * Injectable factory that hands its injected text factory to each new delegate, leaving only the
 * period and positive action to the caller.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import org.threeten.bp.Period
import javax.inject.Inject

internal class ConfirmDismissDialogDelegateFactory @Inject constructor(
    private val winbackScreenTextFactory: WinbackScreenTextFactory
) {

    fun create(introductoryPeriod: Period, positiveAction: () -> Unit) = ConfirmDismissDialogDelegate(
        winbackScreenTextFactory, introductoryPeriod, positiveAction
    )
}
