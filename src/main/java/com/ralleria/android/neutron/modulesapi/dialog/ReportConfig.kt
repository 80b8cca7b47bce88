/*
 * Models how a shown dialog is reported. None yields no page view, while Alert yields one
 * PageViewReport built from its page name and franchise fields. Each variant parcels itself and
 * exposes its own CREATOR, so DialogConfig can store either variant through writeParcelable and
 * readParcelable.
 */
package com.ralleria.android.neutron.modulesapi.dialog

import android.os.Parcel
import android.os.Parcelable

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.quadafen.playplex.reporting.pageinfo.AlertPageInfo
import com.quadafen.playplex.reporting.reports.AlertReport

import io.reactivex.Observable

sealed class ReportConfig : Parcelable {

    object None : ReportConfig() {

        override fun toPageViewReport(): Observable<PageViewReport> {
            return Observable.empty()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single non-zero marker is the whole payload. The creator returns None when it
            // reads the marker back and null when it reads 0.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None? {
                if (parcel.readInt() != 0) {
                    return None
                }
                return null
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Alert(
        val pageName: String,
        val franchise: String? = null,
        val franchiseId: String? = null
    ) : ReportConfig() {

        /**
         * Emits exactly one report. pageName feeds both the AlertReport and the report's own name
         * argument, and the franchise fields may be null.
         */
        override fun toPageViewReport(): Observable<PageViewReport> {
            return Observable.just(
                PageViewReport(
                    AlertReport(pageName, franchise, franchiseId),
                    AlertPageInfo(),
                    pageName
                )
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order here must match the three reads in createFromParcel. writeString accepts
            // the nullable franchise values.
            parcel.writeString(pageName)
            parcel.writeString(franchise)
            parcel.writeString(franchiseId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Alert> {
                override fun createFromParcel(parcel: Parcel): Alert {
                    return Alert(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<Alert?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    abstract fun toPageViewReport(): Observable<PageViewReport>
}
