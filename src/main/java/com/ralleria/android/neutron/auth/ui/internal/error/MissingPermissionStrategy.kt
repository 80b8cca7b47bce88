/*
 * Supplies a fixed missing-permission body with no header, for MVPD server responses carrying that
 * error code.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

internal class MissingPermissionStrategy : ErrorMessagesStrategy {

    override val header: Nothing? = null
    override val body: IText = Text.of(R.string.auth_error_missing_permission)
}
