/*
 * Turns AuthFailData into the texts and image shown on the failure screen, and passes back presses
 * to the navigator.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.modulesapi.common.IText
import javax.inject.Inject

class AuthFailViewModel @Inject internal constructor(
    private val navigator: UiBackNavigator,
    errorMessagesStrategyFactory: ErrorMessagesStrategyFactory,
    authFailData: AuthFailData
) {

    /**
     * The factory picks the header/body strategy from the failure data. Both texts are read once,
     * in init.
     */
    private val messagesStrategy: ErrorMessagesStrategy = errorMessagesStrategyFactory.create(authFailData)

    val messageHeader: IText?
    val messageBody: IText
    val imageUrl: String?

    init {
        messageHeader = messagesStrategy.header
        messageBody = messagesStrategy.body
        // Only MvpdAuthFailData yields a logo URL; every other case leaves imageUrl null.
        imageUrl = (authFailData as? AuthFailData.MvpdAuthFailData)?.mvpdData?.logoUrl
    }

    fun onBackPressed() {
        navigator.navigateBack()
    }
}
