/*
 * Removes one common library by deleting its cal directory and then its database record by name.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao
import io.reactivex.Completable
import javax.inject.Inject

class RemoveCalUseCase @Inject constructor(
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val downloadCommonLibraryDao: DownloadCommonLibraryDao
) {
    /**
     * andThen subscribes to removeByName only after the directory deletion completes; an error
     * from the deletion skips the database removal.
     */
    fun execute(
        calName: String
    ): Completable =
            pavDirectoriesManager.deleteCalDirectory(calName)
                .andThen(
                    downloadCommonLibraryDao.removeByName(calName)
                )
}
