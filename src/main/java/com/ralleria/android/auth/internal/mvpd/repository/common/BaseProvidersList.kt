/*
 * A providers list of any entity type T, read through providers.
 */
package com.ralleria.android.auth.internal.mvpd.repository.common

interface BaseProvidersList<T : BaseMvpdEntity> {
    val providers: List<T>
}
