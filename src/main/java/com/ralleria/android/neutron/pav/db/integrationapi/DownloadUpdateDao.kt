/*
 * Defines an RxJava-typed contract to save DownloadUpdateEntity records, look them up by id and
 * remove them by id.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import io.reactivex.Completable
import io.reactivex.Maybe

interface DownloadUpdateDao {
    fun save(entity: DownloadUpdateEntity): Completable
    fun getById(id: String): Maybe<DownloadUpdateEntity>
    fun removeById(id: String): Completable
}
