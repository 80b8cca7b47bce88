/*
 * Reports the device's model name and Android API level from the platform build constants; the
 * device type is whatever the caller passes in.
 */
package com.ralleria.android.auth.internal.base.network.interceptors.repository

import android.os.Build
import com.sybenia.shared.android.device.type.DeviceType
import java.util.Locale

internal class DeviceInfoProviderImpl(override val deviceType: DeviceType) : DeviceInfoProvider {

   override val deviceModel: String
      get() {
         val manufacturer = Build.MANUFACTURER
         val model = Build.MODEL
         // A model that already begins with its manufacturer, e.g. "abc X1" from "abc", becomes
         // "Abc X1"; otherwise "abc" and "Z2" give "Abc Z2".
         return if (model.startsWith(manufacturer)) {
            model.capitalize(Locale.ROOT)
         } else {
            manufacturer.capitalize(Locale.ROOT) + " " + model
         }
      }

   override val systemVersion: String
      get() {
         return Build.VERSION.SDK_INT.toString()
      }
}
