/*
 * Reads the platform anew on every call, from a SystemServices built on the stored context, and
 * returns the coreName of its devicePlatform.
 */
package com.ralleria.android.eden.internal

import android.content.Context
import com.quadafen.android.util.SystemServices

/**
 * The platform sent in each event's app context: the device name the media services also get
 * ("android", "androidtablet", "androidtv" or "firetv").
 */
internal class PlatformNameProvider(private val context: Context) {

    fun getPlatformName(): String = SystemServices(context).devicePlatform.coreName
}
