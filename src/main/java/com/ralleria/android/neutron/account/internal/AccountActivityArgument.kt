/*
 * Carries the entry screen choice across an Intent by writing the enum constant's name to the
 * Parcel and rebuilding it with valueOf on read.
 */
package com.ralleria.android.neutron.account.internal

import android.os.Parcel
import android.os.Parcelable

data class AccountActivityArgument(val entryAccountFragment: EntryAccountFragment) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryAccountFragment.name)
    }

    companion object CREATOR : Parcelable.Creator<AccountActivityArgument> {
        /**
         * valueOf throws for a name no constant matches, so renaming a constant breaks parcels
         * written before the rename; a null string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            AccountActivityArgument(EntryAccountFragment.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<AccountActivityArgument?> {
            return arrayOfNulls(size)
        }
    }
}
