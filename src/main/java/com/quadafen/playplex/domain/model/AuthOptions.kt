/*
 * Pairs an MVPD setting with an in-app purchase setting and parcels both. Writing and reading each
 * delegate to the nested types' own parcel code in the same fixed order.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AuthOptions(
    val mvpd: Mvpd = Mvpd.NONE,
    val inAppPurchase: InAppPurchase = InAppPurchase.NONE
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        Mvpd.CREATOR.createFromParcel(parcel) as Mvpd,
        InAppPurchase.CREATOR.createFromParcel(parcel) as InAppPurchase
    )

    /**
     * The nested values are written with no count or tag, so mvpd must stay first to match the
     * constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mvpd.writeToParcel(parcel, 0)
        inAppPurchase.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Shared instance built from both defaults; a data class compares equal to any AuthOptions
         * with the same two values.
         */
        val NONE = AuthOptions()

        @JvmField
        val CREATOR: Parcelable.Creator<AuthOptions> = object : Parcelable.Creator<AuthOptions> {
            override fun createFromParcel(parcel: Parcel): AuthOptions {
                return AuthOptions(parcel)
            }

            override fun newArray(size: Int): Array<AuthOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
