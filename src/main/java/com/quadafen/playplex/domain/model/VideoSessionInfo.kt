package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VideoSessionInfo(

    val elapsedTime: Float = 0f,
    val contentInfo: ContentInfo = ContentInfo.NONE,
    val followingContentInfo: ContentInfo = ContentInfo.NONE,
    val playheadPosition: Long = 0,
    val playerSessionSerialized: String? = null

) : Parcelable {
    /**
     * Each field is written with no tag or length, so createFromParcel must read them in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeFloat(elapsedTime)
            // Both ContentInfo values go in inline through their own writeToParcel and come back
            // through parcelableCreator<ContentInfo>() at the same positions.
            contentInfo.writeToParcel(this, 0)
            followingContentInfo.writeToParcel(this, 0)
            writeLong(playheadPosition)
            // playerSessionSerialized may be null.
            writeString(playerSessionSerialized)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoSessionInfo> {

        override fun createFromParcel(source: Parcel): VideoSessionInfo {
            return VideoSessionInfo(
                source.readFloat(),
                parcelableCreator<ContentInfo>().createFromParcel(source),
                parcelableCreator<ContentInfo>().createFromParcel(source),
                source.readLong(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoSessionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
