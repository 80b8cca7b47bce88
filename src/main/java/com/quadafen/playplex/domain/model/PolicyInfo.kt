package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The URLs of the legal documents, and when the "bala" notice was last changed.
 */
data class PolicyInfo(
    val privacyPolicyChangesUrl: String = "",
    val refundFaqUrl: String = "",
    val privacyPolicyFaqsUrl: String = "",
    val balaLatestUpdatedTimeStamp: Long = 0L,
    val closedCaptionSupportUrl: String = "",
    val copyrightNoticeUrl: String = "",
    val privacyPolicyUrl: String = "",
    val termsOfServiceUrl: String = "",
    val adChoicesDisclosureUrl: String = "",
    val tvRatingsUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(privacyPolicyChangesUrl)
        dest.writeString(refundFaqUrl)
        dest.writeString(privacyPolicyFaqsUrl)
        dest.writeLong(balaLatestUpdatedTimeStamp)
        dest.writeString(closedCaptionSupportUrl)
        dest.writeString(copyrightNoticeUrl)
        dest.writeString(privacyPolicyUrl)
        dest.writeString(termsOfServiceUrl)
        dest.writeString(adChoicesDisclosureUrl)
        dest.writeString(tvRatingsUrl)
    }

    companion object {
        @JvmField
        val NONE = PolicyInfo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<PolicyInfo> {
            override fun createFromParcel(source: Parcel) = PolicyInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<PolicyInfo?> = arrayOfNulls(size)
        }
    }
}
