/*
 * Holds the text and styling of an error message: a title, a body, an optional recovery action
 * title, whether it can be cancelled, and optional colour and drawable resource ids. The secondary
 * constructor builds the same value from string resource ids.
 */
package com.ralleria.android.neutron.commons.viewmodel.error

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

data class ErrorConfig(
        val messageTitle: IText,
        val messageBody: IText,
        val recoveryActionTitle: IText? = null,
        val cancelable: Boolean = true,
        @ColorRes val statusBarColorId: Int? = null,
        @DrawableRes val iconId: Int? = null
) {
    /**
     * Each string id is wrapped with Text.of. A null recovery id stays null, so no recovery title
     * is set.
     */
    constructor(@StringRes messageTitleRes: Int,
                @StringRes messageBodyRes: Int,
                @StringRes recoveryActionTitleRes: Int? = null,
                cancelable: Boolean = true,
                @ColorRes statusBarColorId: Int? = null,
                @DrawableRes iconId: Int? = null
    ) : this(Text.of(messageTitleRes),
            Text.of(messageBodyRes),
            recoveryActionTitleRes?.let { Text.of(it) },
            cancelable,
            statusBarColorId,
            iconId
    )

}
