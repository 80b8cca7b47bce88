/*
 * Holds the one launch flag that selects legal-screen mode, made Parcelable so it can travel in a
 * Bundle.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class BalaActivityArgument(
    val legalScreenMode: Boolean
) : Parcelable
