/*
 * Removes orphaned Cals, as a Completable that completes or fails.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Completable

interface RemoveOrphanedCalsUseCase {
    fun execute(): Completable
}
