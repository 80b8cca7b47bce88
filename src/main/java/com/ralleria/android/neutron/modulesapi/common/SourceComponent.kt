/*
 * Enum of source components made Parcelable by hand, writing and reading each constant by its
 * name.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.os.Parcel
import android.os.Parcelable

enum class SourceComponent : Parcelable {
    GROWNUPS, PAYWALL, ONBOARDING, UPDATE_OVERLAY;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, so renaming a constant stops values written under the old name from
        // being read back.
        parcel.writeString(name)
    }

    companion object {
        @Suppress("unused") // required for Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<SourceComponent> = Creator()
    }

    class Creator : Parcelable.Creator<SourceComponent> {
        override fun createFromParcel(parcel: Parcel): SourceComponent {
            // A null name fails at the !! operator, and a name not in the enum makes valueOf
            // throw.
            return SourceComponent.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SourceComponent?> {
            return arrayOfNulls(size)
        }
    }
}
