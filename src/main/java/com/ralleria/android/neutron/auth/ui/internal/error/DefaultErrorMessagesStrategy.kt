/*
 * Used when the screen shows a fixed error header with the generic message, the same body text as
 * the D2c fallback.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

class DefaultErrorMessagesStrategy : ErrorMessagesStrategy {
    override val header: IText = Text.of(R.string.auth_error_header)
    override val body: IText = Text.of(R.string.auth_error_message)
}
