/*
 * Carries the search screen's launch options as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order: the flag as an int, then the step's enum name.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep

data class SearchMvpdActivityArgument(
    val isRespectingOrientationConfig: Boolean,
    val postAuthorisationStep: PostAuthorisationStep
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1, and on reading any nonzero value becomes true.
        parcel.writeInt(if (isRespectingOrientationConfig) 1 else 0)
        parcel.writeString(postAuthorisationStep.name)
    }

    companion object CREATOR : Parcelable.Creator<SearchMvpdActivityArgument> {
        override fun createFromParcel(parcel: Parcel) =
            SearchMvpdActivityArgument(
                parcel.readInt() != 0,
                PostAuthorisationStep.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<SearchMvpdActivityArgument?>(size)
    }
}
