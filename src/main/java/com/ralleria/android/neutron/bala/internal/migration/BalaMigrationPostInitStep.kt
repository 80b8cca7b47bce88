/*
 * Moves a timestamp stored under an older preference key into BalaLocalRepository once, after app
 * initialization. It reads the repository's BalaInfo and copies the old value only when the
 * repository holds 0 and the old value is positive. It then sets a flag so that later runs return
 * an already-completed Completable.
 */
package com.ralleria.android.neutron.bala.internal.migration

import android.content.SharedPreferences
import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.util.OperationResult
import io.reactivex.Completable
import javax.inject.Inject

class BalaMigrationPostInitStep @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    private val balaLocalRepository: BalaLocalRepository
) : PostInitializationStep, SharedPreferencesHolder {

    /**
     * Read and written through the sharedPref delegate under
     * KEY_BALA_TIMESTAMP_MIGRATION_COMPLETE, and false until a run reaches the doOnSuccess block.
     */
    private var migrationComplete by sharedPref(KEY_BALA_TIMESTAMP_MIGRATION_COMPLETE, false)

    // Copies the old stored timestamp into the repository once, if the repository has none yet.
    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable =
        if (migrationComplete.not()) {
            balaLocalRepository
                .getBalaInfo()
                .doOnSuccess { balaInfo ->
                    if (balaInfo.lastUpdateTimeInSeconds == 0L) {
                        val ogBalaUpdateTimestamp = sharedPreferences.getLong(KEY_OG_BALA_TIMESTAMP, 0)
                        // A missing old key yields the default 0, so nothing is copied; an old
                        // value of 1700 would become the repository value 1700.
                        if (ogBalaUpdateTimestamp > 0) {
                            balaLocalRepository.setBalaLastUpdateTimeInSeconds(ogBalaUpdateTimestamp)
                        }
                    }
                    // Set even when nothing was copied, so the check is skipped on later starts.
                    migrationComplete = true
                }
                .ignoreElement()
        } else {
            Completable.complete()
        }

    companion object {
        const val KEY_OG_BALA_TIMESTAMP = "bala_latest_update"
        const val KEY_BALA_TIMESTAMP_MIGRATION_COMPLETE = "BALA_TIMESTAMP_MIGRATION_COMPLETE"
    }
}
