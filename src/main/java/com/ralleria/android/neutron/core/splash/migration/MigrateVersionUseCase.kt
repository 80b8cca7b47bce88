/*
 * The star-projected result lets each implementation choose its own success and error types.
 * Callers only see one emitted result.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Moves the data of an older app version over, run once at start-up before the auth check.
 */
interface MigrateVersionUseCase {
    fun execute(): Single<OperationResult<*, *>>
}
