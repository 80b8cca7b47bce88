/*
 * Turns auth-check updates into a stream that emits only when the authorized flag or the profile
 * id changes.
 */
@file:JvmName("ContentBlocksViewModelKt")

package com.ralleria.android.neutron.contentblocks

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import io.reactivex.Observable
import kotlin.Pair

/**
 * An unchanged pair is skipped, so repeated identical checks trigger no refetch.
 */
internal fun Observable<AuthCheckInfo>.whenProfileOrAuthStatusChanged(): Observable<Pair<Boolean, String?>> {
    return map { (it is AuthCheckInfo.Authorized) to it.profileId }
        .distinctUntilChanged()
}
