/*
 * onlyEligibleUrls checks the URLs one at a time with concatMapSingle, so the lookups run in
 * sequence and the kept URLs stay in input order. isEligible queries the common library table only
 * for URLs that the asset info factory classes as CommonLibrary.
 */
package com.ralleria.android.neutron.pav.internal.assets

import com.ralleria.android.neutron.commons.downloads.DownloadAttemptsFilter
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Common libraries (CAL zips) are shared by many play-alongs and unpacked once into their own
 * folder. A CAL url is dropped when the same library is already stored at the same or a newer
 * version; every other url is kept, in order.
 */
class DuplicateCommonLibraryDownloadsPreventer @Inject constructor(
    private val downloadCommonLibraryDao: DownloadCommonLibraryDao,
    private val assetInfoFactory: AssetInfoFactory
) : DownloadAttemptsFilter {

    override fun onlyEligibleUrls(urls: Collection<String>): Single<List<String>> =
        Observable.fromIterable(urls)
            .concatMapSingle { url -> isEligible(url).map { eligible -> url to eligible } }
            .filter { (_, eligible) -> eligible }
            .map { (url, _) -> url }
            .toList()

    private fun isEligible(url: String): Single<Boolean> {
        val assetInfo = assetInfoFactory.createAssetInfo(url)
        if (assetInfo !is AssetInfo.CommonLibrary) {
            return Single.just(true)
        }
        // When no row is stored, toSingle emits true, so the URL is kept. The URL is dropped only
        // when the stored version is not lower. Example: stored 3 and new 4 keeps it; stored 4 and
        // new 4 drops it.
        return downloadCommonLibraryDao.getByName(assetInfo.fileName)
            .map { stored -> versionOf(stored.version) < versionOf(assetInfo.version) }
            .toSingle(true)
    }

    /**
     * Versions compare as whole numbers; text that isn't one counts as 0.
     */
    private fun versionOf(version: String): Long = version.toLongOrNull() ?: 0L
}
