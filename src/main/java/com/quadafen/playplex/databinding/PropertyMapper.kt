/*
 * initBRClass fills the name-to-id cache and sets the strictness flag, and getBindableResourceId
 * only reads them. Lookups made before initialization therefore find nothing and return 0. Both
 * methods lock the object.
 */
package com.quadafen.playplex.databinding

import kotlin.reflect.KProperty

/**
 * Maps a Kotlin property to its data-binding BR id, by name, from the app's BR class that the
 * Application registers once with [initBRClass]. Ids are looked up by reflection once and cached.
 */
object PropertyMapper {

    private val ids = HashMap<String, Int>()
    private var failOnUnknown = false

    /**
     * Reads every `public static final int` field of [brClass]. With [failOnUnknownProperty] a
     * property without a BR id throws; otherwise it maps to 0 (`BR._all`, every property).
     */
    @Synchronized
    fun initBRClass(brClass: Class<*>, failOnUnknownProperty: Boolean) {
        // Re-initializing replaces the earlier ids instead of merging with them.
        ids.clear()
        brClass.fields
            .filter { it.type == Int::class.javaPrimitiveType && java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .forEach { ids[it.name] = it.getInt(null) }
        failOnUnknown = failOnUnknownProperty
    }

    @Synchronized
    fun getBindableResourceId(property: KProperty<*>): Int {
        val name = property.name
        // An exact name match wins over the is-prefix rule.
        ids[name]?.let { return it }
        // "isSelected" is bound as "selected" by the data-binding compiler
        if (name.length > 2 && name.startsWith("is") && name[2].isUpperCase()) {
            // For example, isSelected has no entry, so selected is tried. isx is left alone
            // because x is lowercase.
            ids[name[2].lowercaseChar() + name.substring(3)]?.let { return it }
        }
        check(!failOnUnknown) { "No BR id for the bindable property '$name'" }
        return 0
    }
}
