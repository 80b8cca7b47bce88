/*
 * Exposes ActiveAbTestsHolder through the ActiveAbTestFacade interface, with update and get going
 * straight to the holder. activeAbTest is the holder's subject: it emits the tests passed to
 * update and replays the latest one to new subscribers.
 */
package com.ralleria.android.neutron.domain.internal

import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.quadafen.playplex.domain.model.AbTest
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveAbTestFacadeImpl @Inject constructor(
    val activeAbTestsHolder: ActiveAbTestsHolder
) : ActiveAbTestFacade {

    override val activeAbTest: Observable<AbTest> = activeAbTestsHolder.modelSource

    override fun update(abTest: AbTest) {
        activeAbTestsHolder.updateModel(abTest)
    }

    override fun get(): AbTest? {
        return activeAbTestsHolder.getActiveAbTestOrInitialize()
    }

}
