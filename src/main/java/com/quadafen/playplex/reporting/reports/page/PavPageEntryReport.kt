/*
 * Holds a title, franchise, franchiseId and entity type, and can be written to and rebuilt from a
 * Parcel: writeToParcel writes four strings, and Creator reads them back in the same order.
 */
package com.quadafen.playplex.reporting.reports.page

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.ParcelableReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class PavPageEntryReport(
    val title: String,
    val franchise: String,
    val franchiseId: String,
    val entityType: EntityType
) : ParcelableReport
{
    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(title)
        dest.writeString(franchise)
        dest.writeString(franchiseId)
        // The enum is written as its constant's name, and valueOf throws IllegalArgumentException
        // for a name that matches no constant.
        dest.writeString(entityType.name)
    }

    class Creator : Parcelable.Creator<PavPageEntryReport>
    {
        /**
         * Reads follow the write order, and a null string makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PavPageEntryReport = PavPageEntryReport(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            EntityType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<PavPageEntryReport>(size)
    }

    companion object
    {
        // JvmField makes CREATOR a static field, which is where Android's Parcelable lookup
        // expects to find it.
        @JvmField
        val CREATOR: Parcelable.Creator<PavPageEntryReport> = Creator()
    }
}
