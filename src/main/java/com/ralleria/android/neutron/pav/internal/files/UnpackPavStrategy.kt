/*
 * Picks how a downloaded zip is unpacked from the asset kind the factory derives from its path. A
 * common library goes into its own cal folder and is recorded in the database, while any other
 * asset is unpacked to the unpacker's default location.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.zip.UnpackStrategy
import com.ralleria.android.neutron.modulesapi.zip.ZipUnpacker
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao
import com.ralleria.android.neutron.pav.internal.assets.AssetInfo
import com.ralleria.android.neutron.pav.internal.assets.AssetInfoFactory
import com.ralleria.android.neutron.pav.internal.extension.toEntity
import io.reactivex.Completable
import java.io.IOException
import javax.inject.Inject

internal class UnpackPavStrategy @Inject constructor(
    private val zipUnpacker: ZipUnpacker,
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val assetInfoFactory: AssetInfoFactory,
    private val downloadCommonLibraryDao: DownloadCommonLibraryDao
) : UnpackStrategy {

    /**
     * Declares that IOException can escape the call itself rather than only arriving as a
     * Completable error.
     */
    @Throws(IOException::class)
    override fun unpack(path: String): Completable {
        val assetInfo = assetInfoFactory.createAssetInfo(path)
        return if (assetInfo is AssetInfo.CommonLibrary) {
            // With PavDirectoriesManagerImpl the target is the cal root plus the file name, the
            // same layout deleteCalDirectory uses for a name.
            zipUnpacker.unpackToFolder(path, pavDirectoriesManager.rootDirectoryForCal(assetInfo.fileName))
            // The returned Completable covers only saving the entity built from the asset info.
            downloadCommonLibraryDao.save(assetInfo.toEntity())
        } else {
            zipUnpacker.unpackToFolder(path)
            // Nothing is saved for other assets, so the result completes immediately.
            Completable.complete()
        }
    }
}
