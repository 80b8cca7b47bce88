package com.ralleria.android.neutron.pav.internal.download

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.pav.internal.usecase.SynchronizePavUseCase

const val UPDATE_ID_SUFFIX = "_update"

/**
 * An update download id is the item id plus the suffix, e.g. "abc" becomes "abc_update"; updateId
 * reverses this.
 */
internal val SynchronizePavUseCase.DownloadSyncAction.Update.downloadId get() = id + UPDATE_ID_SUFFIX
internal val DownloadState.updateId get() = id.removeSuffix(UPDATE_ID_SUFFIX)
internal val DownloadState.isUpdate get() = id.endsWith(UPDATE_ID_SUFFIX)
