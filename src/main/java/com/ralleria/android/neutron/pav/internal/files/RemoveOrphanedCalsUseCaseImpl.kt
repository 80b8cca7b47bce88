/*
 * Looks up the names of cal entries the dependencies DAO reports as orphaned and removes each one
 * with RemoveCalUseCase.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao
import io.reactivex.Completable
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

class RemoveOrphanedCalsUseCaseImpl @Inject constructor(
    private val removeCalUseCase: RemoveCalUseCase,
    private val downloadCommonLibraryDependenciesDao: DownloadCommonLibraryDependenciesDao
) : RemoveOrphanedCalsUseCase {

    /**
     * flatMapCompletable subscribes to every removal without waiting for the previous one, so
     * deletions may overlap. An empty list completes at once, and the first failing removal ends
     * the whole Completable with that error.
     */
    override fun execute(): Completable =
        downloadCommonLibraryDependenciesDao.getNamesOfOrphanedCals()
            .flatMapCompletable { orphanedCals ->
                orphanedCals.toObservable()
                    .flatMapCompletable(removeCalUseCase::execute)
            }
}
