/*
 * Exposes the static and private modifier checks of a reflected field as methods on an injectable
 * instance.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import javax.inject.Inject

class ModifierProxy @Inject constructor() {

    fun isStatic(field: Field): Boolean = Modifier.isStatic(field.modifiers)
    fun isPrivate(field: Field): Boolean = Modifier.isPrivate(field.modifiers)
}
