/*
 * Decides whether a migration attempt counts as finished, calling the supplied callback on success
 * or on an error the caller judged unrecoverable; recoverable errors call nothing.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.quadafen.util.OperationResult
import javax.inject.Inject

class MigrationStatusUpdater @Inject constructor() {

    internal fun update(
        result: OperationResult<*, *>,
        isUnrecoverableError: Boolean,
        markMigrationAsComplete: () -> Unit
    ) {
        if (result is OperationResult.Success || (result is OperationResult.Error && isUnrecoverableError)) {
            markMigrationAsComplete()
        }
    }
}
