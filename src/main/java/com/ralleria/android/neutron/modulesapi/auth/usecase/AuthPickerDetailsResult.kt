package com.ralleria.android.neutron.modulesapi.auth.usecase

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.util.OperationResult

/**
 * Each result holds its own success or error, so the subscription lookup can fail while the
 * provider list succeeds.
 */
data class AuthPickerDetailsResult(
    val subscriptionsResult: OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>,
    val mvpdResult: OperationResult<ProvidersListEntity, NetworkErrorModel>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order must match createFromParcel: subscriptions first, then the provider list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue: the results travel as Parcelable once OperationResult (part shared) is one.
        parcel.writeValue(subscriptionsResult)
        parcel.writeValue(mvpdResult)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthPickerDetailsResult> {
            override fun createFromParcel(parcel: Parcel) : AuthPickerDetailsResult {
                // This class's loader lets nested entity and error types unmarshal; !! relies on
                // writeToParcel never writing null.
                return AuthPickerDetailsResult(
                    @Suppress("UNCHECKED_CAST")
                    (parcel.readValue(AuthPickerDetailsResult::class.java.classLoader)
                        as OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>),
                    @Suppress("UNCHECKED_CAST")
                    (parcel.readValue(AuthPickerDetailsResult::class.java.classLoader)
                        as OperationResult<ProvidersListEntity, NetworkErrorModel>)
                )
            }

            override fun newArray(size: Int): Array<AuthPickerDetailsResult?> = arrayOfNulls(size)
        }
    }
}
