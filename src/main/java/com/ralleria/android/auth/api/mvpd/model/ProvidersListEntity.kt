/*
 * Parcelable MVPD provider list whose totalCount is stored as given, not computed from the size of
 * providers.
 */
package com.ralleria.android.auth.api.mvpd.model

import android.os.Parcelable
import com.ralleria.android.auth.internal.mvpd.repository.common.BaseProvidersList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProvidersListEntity(override val providers: List<MvpdEntity>, val totalCount: Int) :
    BaseProvidersList<MvpdEntity>, Parcelable
