/*
 * Carries an in-app purchase failure as a network error, a store error code or both, and makes it
 * Parcelable by hand. writeToParcel and createFromParcel must stay in step: the network error goes
 * first, then an int flag, then the enum name only when the flag is 1. Changing one side without
 * the other corrupts every later read from the same parcel.
 */
package com.ralleria.android.auth.inapppurchase.api.model

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.auth.api.base.model.NetworkErrorModel

data class InAppPurchaseErrorModel(
    val networkError: NetworkErrorModel?,
    val storeErrorCode: StoreErrorCode?
) : Parcelable {

    constructor(networkError: NetworkErrorModel) : this(networkError, null)
    constructor(storeErrorCode: StoreErrorCode) : this(null, storeErrorCode)

    /**
     * A model with a store code counts as a store error even if a network error is also set, and a
     * model with both null reads as a network error.
     */
    val isStoreError: Boolean = storeErrorCode != null
    val isNetworkError: Boolean = !isStoreError

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(networkError, flags)
        if (storeErrorCode != null) {
            parcel.writeInt(1)
            parcel.writeString(storeErrorCode.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InAppPurchaseErrorModel> {
        override fun createFromParcel(source: Parcel): InAppPurchaseErrorModel {
            val networkError: NetworkErrorModel? =
                source.readParcelable<NetworkErrorModel?>(InAppPurchaseErrorModel::class.java.classLoader)
            val storeErrorCode: StoreErrorCode? =
                if (source.readInt() != 0) enumValueOf<StoreErrorCode>(source.readString()) else null
            return InAppPurchaseErrorModel(networkError, storeErrorCode)
        }

        override fun newArray(size: Int): Array<InAppPurchaseErrorModel?> = arrayOfNulls(size)
    }
}
