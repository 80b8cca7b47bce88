/*
 * Records which common libraries a download package depends on. Each URL is classified by
 * AssetInfoFactory, and only CommonLibrary results are kept. Each one becomes an entity that pairs
 * the package id with the library's file name, and that entity is saved through the DAO.
 */
package com.ralleria.android.neutron.pav.internal.assets

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadUrlsProcessor
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependencyEntity
import io.reactivex.Completable
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

class PavCalDependencySaver @Inject constructor(
    private val assetInfoFactory: AssetInfoFactory,
    private val dependenciesDao: DownloadCommonLibraryDependenciesDao
) : DownloadUrlsProcessor {

    /**
     * The mapping and filtering run as soon as process is called, not on subscribe. An empty or
     * library-free URL list gives a Completable that completes without saving anything.
     */
    override fun process(downloadPackageId: String, urls: Collection<String>): Completable =
            urls
                    .map { assetInfoFactory.createAssetInfo(it) }
                    .filterIsInstance<AssetInfo.CommonLibrary>()
                    .map { DownloadCommonLibraryDependencyEntity(downloadPackageId, it.fileName) }
                    .toObservable()
                    .flatMapCompletable {
                        // flatMapCompletable runs the saves without a fixed order, and the first
                        // failed save fails the whole Completable.
                        dependenciesDao.saveDependency(it)
                    }

}
