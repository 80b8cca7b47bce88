/*
 * Carries the outcomes of two lookups, subscription details and the provider list, each as a
 * success or an error, and makes the pair Parcelable. Writing encodes each result as an int flag
 * followed by its payload. Reading rebuilds the results in the same order, so the write loop and
 * the two readResult calls must stay aligned.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.util.OperationResult

data class AuthPickerDetailsResult(
    val subscriptionsResult: OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>,
    val mvpdResult: OperationResult<ProvidersListEntity, NetworkErrorModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // OperationResult is not Parcelable: each result goes as its kind, then its data or error.
        listOf(subscriptionsResult, mvpdResult).forEach {
            // 1 marks success, and any other int is read back as an error.
            parcel.writeInt(if (it is OperationResult.Success) 1 else 0)
            parcel.writeValue(it.successData ?: (it as OperationResult.Error).errorData)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthPickerDetailsResult> {
            override fun createFromParcel(parcel: Parcel) : AuthPickerDetailsResult {
                // The argument order matches the write order: subscriptions first, then providers.
                return AuthPickerDetailsResult(parcel.readResult(), parcel.readResult())
            }

            // This class's loader lets nested entity and error types unmarshal.
            @Suppress("UNCHECKED_CAST")
            private fun <DataT, ErrorT> Parcel.readResult(): OperationResult<DataT, ErrorT> {
                val isSuccess = readInt() == 1
                val value = readValue(AuthPickerDetailsResult::class.java.classLoader)
                // The casts are unchecked, so a payload of the wrong type only shows up when the
                // caller uses it.
                return if (isSuccess) OperationResult.Success(value as DataT) else OperationResult.Error(value as ErrorT)
            }

            override fun newArray(size: Int): Array<AuthPickerDetailsResult?> = arrayOfNulls(size)
        }
    }
}
