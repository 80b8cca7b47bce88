/*
 * Loads the blacklisted download ids once, as an RxJava Single.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Single

interface DownloadHistoryRepository {
    fun getBlacklistedIds(): Single<List<String>>
}
