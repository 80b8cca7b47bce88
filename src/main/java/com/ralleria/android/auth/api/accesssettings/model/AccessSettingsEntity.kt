/*
 * Groups per-flow settings into one Parcelable. Every field is nullable, so the settings for any
 * of these flows can be absent.
 */
package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccessSettingsEntity(
    val inAppPurchase: InAppPurchaseSettingsEntity?,
    val mvpd: MvpdSettingsEntity?,
    val freePreview: FreePreviewSettingsEntity?,
    val socialAccount: SocialAccountSettingsEntity?
) : Parcelable
