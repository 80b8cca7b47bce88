/*
 * Attaches MigrationStatusUpdater to a Single: each emitted result goes to the updater with the
 * caller's verdict and then flows on unchanged, while error signals bypass it.
 */
@file:JvmName("MigrationStatusUpdaterKt")

package com.ralleria.android.neutron.core.splash.migration

import com.quadafen.util.OperationResult
import io.reactivex.Single

internal fun <T : OperationResult<*, *>> Single<T>.updateMigrationStatus(
    updater: MigrationStatusUpdater,
    isUnrecoverableError: (T) -> Boolean,
    markMigrationAsComplete: () -> Unit
): Single<T> {
    return doOnSuccess {
        updater.update(it, isUnrecoverableError(it), markMigrationAsComplete)
    }
}
