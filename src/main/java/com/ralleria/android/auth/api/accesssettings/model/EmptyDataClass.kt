/*
 * Gives empty settings entities value equality.
 */
package com.ralleria.android.auth.api.accesssettings.model

/**
 * Base of settings entities that carry no fields: any two instances of the same class are equal.
 */
abstract class EmptyDataClass {

    /**
     * Compares runtime classes, so a subclass instance never equals its parent's.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    /**
     * Hashing the class keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "${javaClass.simpleName}()"
}
