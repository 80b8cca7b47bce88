/*
 * Converts common-library asset info to its download database entity with file name and version,
 * and back again using only the stored version.
 */
package com.ralleria.android.neutron.pav.internal.extension

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryEntity
import com.ralleria.android.neutron.pav.internal.assets.AssetInfo

internal fun AssetInfo.CommonLibrary.toEntity(): DownloadCommonLibraryEntity {
    return DownloadCommonLibraryEntity(
        fileName,
        version
    )
}

internal fun DownloadCommonLibraryEntity.toAssetInfo(): AssetInfo.CommonLibrary {
    return AssetInfo.CommonLibrary("", version)
}
