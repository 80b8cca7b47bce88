/*
 * Parcelable MVPD record with code, names, optional picker logo and an authentication type whose
 * only value maps from JSON "webLogin".
 */
package com.ralleria.android.auth.api.mvpd.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.ralleria.android.auth.internal.mvpd.repository.common.BaseMvpdEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MvpdEntity(
    override val code: String,
    override val primaryName: String,
    private val alternativeNames: List<String>?,
    val pickerLogoUrl: String?,
    val authenticationType: AuthenticationType
) : BaseMvpdEntity, Parcelable {

    /**
     * Primary name comes first; null alternatives give a one-element list holding only
     * primaryName.
     */
    override val allNames: List<String> get() = listOf(primaryName) + alternativeNames.orEmpty()

    enum class AuthenticationType {
        @Json(name = "webLogin")
        WEB_LOGIN,
    }
}
