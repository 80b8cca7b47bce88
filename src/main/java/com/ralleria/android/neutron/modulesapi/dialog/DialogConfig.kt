/*
 * Bundles a dialog's tag, UI settings and report setup, and parcels them in that fixed order,
 * which createFromParcel reads back in the same order.
 */
package com.ralleria.android.neutron.modulesapi.dialog

import android.os.Parcel
import android.os.Parcelable

data class DialogConfig(
    val tag: String,
    val uiConfig: DialogUiConfig,
    val reportConfig: ReportConfig = ReportConfig.None
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        // Written inline with no class header, so the reader must call
        // DialogUiConfig.createFromParcel directly at this same position.
        uiConfig.writeToParcel(dest, 0)
        dest.writeParcelable(reportConfig, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            return DialogConfig(
                parcel.readString()!!, DialogUiConfig.createFromParcel(
                    parcel
                ), parcel.readParcelable(DialogConfig::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
