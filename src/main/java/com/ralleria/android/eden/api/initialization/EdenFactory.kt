/*
 * Entry point for building an EdenSdk. It wraps an EdenCoreFactory created from the Application in
 * EdenSdkImpl and returns a new instance on each call.
 */
package com.ralleria.android.eden.api.initialization

import android.app.Application

import com.ralleria.android.eden.api.EdenSdk
import com.ralleria.android.eden.internal.EdenCoreFactory
import com.ralleria.android.eden.internal.EdenSdkImpl

object EdenFactory {

  @JvmStatic
  fun create(applicationContext: Application): EdenSdk {
    val edenFactory =
      EdenCoreFactory(
          applicationContext)
    return EdenSdkImpl(edenFactory)
  }
}
