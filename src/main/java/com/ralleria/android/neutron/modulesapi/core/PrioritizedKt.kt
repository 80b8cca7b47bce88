/*
 * Orders Prioritized items by their priority.
 */
@file:JvmName("PrioritizedKt")

package com.ralleria.android.neutron.modulesapi.core

fun <T : Prioritized> Collection<T>.sortByPriority(): List<T> {
    // Comparing object2 before object1 puts higher priority ordinals first; sortedWith is stable,
    // so ties keep their input order.
    return sortedWith { object1, object2 ->
        object2.priority.ordinal - object1.priority.ordinal
    }
}
