/*
 * update sets the active AbTest, get returns it or null, and activeAbTest streams it.
 */
package com.ralleria.android.neutron.modulesapi.domain

import com.quadafen.playplex.domain.model.AbTest
import io.reactivex.Observable

interface ActiveAbTestFacade {
    val activeAbTest: Observable<AbTest>
    fun update(abTest: AbTest)
    fun get(): AbTest?
}
