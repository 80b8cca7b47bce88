/*
 * Parcelable arguments for the content fragment: which policy to show, and whether this screen
 * opens the privacy menu flow.
 */
package com.ralleria.android.neutron.privacy.internal

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.model.PolicyType

data class PrivacyMenuContentFragmentInfo(
    val policyType: PolicyType,
    val firstFragmentInPrivacyMenuFlow: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrivacyMenuContentFragmentInfo> {
        /**
         * Fields are read in the order writeToParcel writes them. The policy is stored by enum
         * name, so an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = PrivacyMenuContentFragmentInfo(
            PolicyType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PrivacyMenuContentFragmentInfo?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(policyType.name)
        // The flag is written as 1 or 0, and reading treats any nonzero value as true.
        writeInt(if (firstFragmentInPrivacyMenuFlow) 1 else 0)
    }
}
