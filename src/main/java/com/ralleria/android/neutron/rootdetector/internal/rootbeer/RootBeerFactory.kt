/*
 * Creates a RootBeer checker bound to the Application context; the use case calls it once, at
 * construction.
 */
package com.ralleria.android.neutron.rootdetector.internal.rootbeer

import android.app.Application

import com.scottyab.rootbeer.RootBeer

import javax.inject.Inject

internal class RootBeerFactory @Inject constructor(private val application: Application) {
    fun create() = RootBeer(application)
}
