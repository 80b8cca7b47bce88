/*
 * Gives the kinds of authentication failure that the error screen can show. The class is sealed
 * and Parcelable so each case can be written into a Bundle.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import android.os.Parcelable
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import kotlinx.android.parcel.Parcelize

sealed class AuthFailData : Parcelable {

    /**
     * Carries the provider's data. Its logoUrl is later read as the screen image, and errorModel
     * defaults to null.
     */
    @Parcelize
    data class MvpdAuthFailData(
        val mvpdData: MvpdData,
        val errorModel: NetworkErrorModel? = null
    ) : AuthFailData()

    /**
     * These two cases hold no data, so a single object serves every use.
     */
    @Parcelize
    object NoSubscriptionRestoredAuthFailData : AuthFailData()

    @Parcelize
    object GenericSubscriptionAuthFailData : AuthFailData()

    @Parcelize
    data class D2cAuthFailData(
        val storeErrorCode: StoreErrorCode
    ) : AuthFailData()
}
