/*
 * Treats the app's private files directory as the downloads location and reports the size of its
 * file system through statFs. The total is computed once and cached, while available bytes are
 * queried again on every read.
 */
package com.ralleria.android.neutron.downloadmanager.internal.storage

import android.content.Context

import com.ralleria.android.neutron.commons.utils.StatFsFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.FileSpaceProvider

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronDownloadsDirectory @Inject constructor(
    context: Context,
    private val statFsFactory: StatFsFactory
) : FileSpaceProvider {

    private val file: File by lazy { context.filesDir }

    val absolutePath: String by lazy { file.absolutePath }

    val totalBytesInFileSystem: Long by lazy { statFsFactory.doStatFs(absolutePath).totalBytes }

    override val availableBytesInFileSystem: Long
        get() = statFsFactory.doStatFs(absolutePath).availableBytes
}
