/*
 * Marks one animation, by id, as complete; it returns nothing.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons


interface MarkAnimationCompleteUseCase {
    fun execute(animationId: String)
}
