package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

internal class ProviderErrorMessagesStrategy(providerMessage: String) : ErrorMessagesStrategy {
    override val header: Nothing? = null

    /**
     * The CharSequence overload of Text.of, so the provider's raw text is shown.
     */
    override val body: IText = Text.of(providerMessage)
}
