/*
 * Carries an optional notify URL and A/B test data between processes as a Parcelable, writing the
 * string first and then the nested parcelable.
 */
package com.ralleria.android.neutron.modulesapi.domain

import android.os.Parcel
import android.os.Parcelable

import com.quadafen.playplex.domain.model.AbTest

data class ExternalProcessDomainData(
   val abTestNotifyUrl: String?,
   val abTestData: AbTest?
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(abTestNotifyUrl)
      // A null abTestData is recorded as null by writeParcelable and read back as null.
      dest.writeParcelable(abTestData, flags)
   }

   companion object CREATOR : Parcelable.Creator<ExternalProcessDomainData> {
      override fun createFromParcel(parcel: Parcel): ExternalProcessDomainData {
         // Reads must keep the writeToParcel order; this class's loader is used to find the AbTest
         // class.
         return ExternalProcessDomainData(
            abTestNotifyUrl = parcel.readString(),
            abTestData = parcel.readParcelable<AbTest>(ExternalProcessDomainData::class.java.classLoader)
         )
      }

      override fun newArray(size: Int): Array<ExternalProcessDomainData?> {
         return arrayOfNulls(size)
      }
   }
}
