/*
 * Maps a store error code to the body text of a direct purchase failure. It never has a header.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

class D2cErrorMessagesStrategy(storeErrorCode: StoreErrorCode) : ErrorMessagesStrategy {

    /**
     * Declaring the type as Nothing? makes null the only possible value, so this strategy never
     * shows a header.
     */
    override val header: Nothing? = null

    /**
     * For example, BILLING_UNAVAILABLE selects auth_error_billing_unavailable. Codes not listed
     * fall back to the generic auth_error_message.
     */
    override val body: IText = when (storeErrorCode) {
        StoreErrorCode.SERVICE_UNAVAILABLE ->
            Text.of(R.string.auth_error_service_unavailable)

        StoreErrorCode.BILLING_UNAVAILABLE ->
            Text.of(R.string.auth_error_billing_unavailable)

        StoreErrorCode.FEATURE_NOT_SUPPORTED ->
            Text.of(R.string.auth_error_feature_not_supported)

        else -> Text.of(R.string.auth_error_message)
    }
}
