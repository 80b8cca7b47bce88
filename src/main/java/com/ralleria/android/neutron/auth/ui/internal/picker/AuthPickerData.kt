/*
 * Parcelable picker argument holding the post-authorisation step and the back-stack flag.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthPickerData(
    val postAuthorisationStep: PostAuthorisationStep,
    val addToBackStack: Boolean
) : Parcelable
