/*
 * currentLimit is a BehaviorSubject, so each new subscriber at once receives the latest limit, if
 * any.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.subjects.BehaviorSubject

/**
 * The storage limit for downloads: the most the device allows and the limit the user chose.
 */
interface DownloadStorageSettings {
    val maxLimit: Long
    val currentLimit: BehaviorSubject<Long>
    fun updateLimit(newLimit: Long)
}
