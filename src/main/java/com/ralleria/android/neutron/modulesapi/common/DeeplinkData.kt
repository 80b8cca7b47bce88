/*
 * Parcelable wrapper around a deep link Intent, with optional resolved content and parent series.
 * Each getter reads the Intent's data URI, and each id accessor returns the last path segment only
 * when the host or path matches its category; otherwise it returns null.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Parcelable
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeeplinkData(
    val intent: Intent,
    val deeplinkContentModel: CoreModel? = null,
    val deeplinkContentParentSeries: SeriesItem? = null
) : Parcelable {

    /**
     * Valid only for an ACTION_VIEW intent that carries a data URI.
     */
    fun isValidIntent() = data != null && action == ACTION_VIEW

    private val action: String?
        get() = intent.action

    val data: Uri?
        get() = intent.data

    fun getScreen() = DeeplinkScreen.fromUri(data)

    /**
     * Example: with host auth and last segment X, this returns X; other hosts return null unless
     * the path contains /auth/.
     */
    fun getMvpdCodeForLogin() = data?.takeIf { isLoginWithMvpd() }?.lastPathSegment
    val contentMgid get() = data?.takeIf { isContent() }?.lastPathSegment
    /**
     * legacyId and entityTypeForLegacy share one host check, so both are null whenever the host is
     * not in legacySchemas.
     */
    val legacyId get() = data?.takeIf { isLegacy() }?.lastPathSegment
    val entityTypeForLegacy get() = data?.takeIf { isLegacy() }?.host

    private fun isLoginWithMvpd(): Boolean =
        data?.host == "auth" || data?.path?.contains("/auth/") == true

    val specialOffer: Boolean
        get() = data?.host == "specialoffer"

    /**
     * This matches a path that contains content anywhere, not only as a whole segment.
     */
    private fun isContent(): Boolean =
        data?.host == "content" || data?.path?.contains("content") == true

    private fun isLegacy(): Boolean =
        data?.host in legacySchemas

    companion object {
        /**
         * The content host is also treated as legacy, so such a URI gives both contentMgid and
         * legacyId.
         */
        private val legacySchemas = arrayListOf("content", "episode", "movie", "playlist", "series", "event")
    }
}
