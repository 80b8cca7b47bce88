/*
 * Carries the one onboarding flag to the selector activity as a Parcelable. The flag is written as
 * the int 1 or 0, and any non-zero int is read back as true.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.os.Parcel
import android.os.Parcelable

data class ProfileSelectorActivityArguments(val isPartOfOnboardingFlow: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProfileSelectorActivityArguments> {
        override fun createFromParcel(parcel: Parcel) =
            ProfileSelectorActivityArguments(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ProfileSelectorActivityArguments?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPartOfOnboardingFlow) 1 else 0)
    }
}
