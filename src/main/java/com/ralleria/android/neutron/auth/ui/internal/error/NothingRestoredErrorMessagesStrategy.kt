/*
 * Supplies a fixed header and body from string resources; the factory picks this strategy for
 * NoSubscriptionRestoredAuthFailData.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

internal class NothingRestoredErrorMessagesStrategy : ErrorMessagesStrategy {
    override val header: IText = Text.of(R.string.auth_error_restore_header)
    override val body: IText = Text.of(R.string.auth_error_restore_message)
}
