/*
 * Reports metadata as empty when every text field checked here is empty and no local image URI is
 * set.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata

internal fun DownloadItemMetadata.isEmptyMetadata(): Boolean {
    return imageUrlRatio1To1.isEmpty() &&
        mgid.isEmpty() &&
        parentId.isEmpty() &&
        parentTitle.isEmpty() &&
        shortTitle.isEmpty() &&
        title.isEmpty() &&
        localImageUri == null
}
