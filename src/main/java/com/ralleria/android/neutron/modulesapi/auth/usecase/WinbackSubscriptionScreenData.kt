package com.ralleria.android.neutron.modulesapi.auth.usecase

import android.os.Parcelable
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.quadafen.playplex.domain.model.Image
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.Period

@Parcelize
data class WinbackSubscriptionScreenData(
    val authExpireState: AuthExpireState,
    val isLoggedInWithRalleriaAccount: Boolean,
    val isAuthorized: Boolean,
    val deeplinkData: DeeplinkData,
    val neutronSubscriptionDetails: NeutronSubscriptionDetailsEntity,
    val introductoryPeriod: Period,
    val accountTitle: String? = null,
    val backgroundImages: List<Image> = emptyList(),
    val shortDescription: String? = null,
    val description: String? = null
) : Parcelable {
    /**
     * Either flag alone counts as logged in, so a user who is authorized but has no Ralleria account
     * login is still treated as logged in.
     */
    fun isUserLoggedIn() = isLoggedInWithRalleriaAccount || isAuthorized
}
