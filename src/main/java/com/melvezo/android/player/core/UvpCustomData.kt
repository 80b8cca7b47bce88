/*
 * Carries a value under a CustomDataKey in the CustomData form that UVPAPI accepts; equality and
 * hash use only the key, so a set keeps one entry per key.
 */
package com.melvezo.android.player.core

import com.galsavio.android.uvp.player.dao.CustomData

class UvpCustomData<T>(private val customDataKey : CustomDataKey, private val value: T) : CustomData<T> {
    override fun key(): String = customDataKey.value

    override fun value(): T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of a subclass never equal this class, because the exact classes must match.
        if (javaClass != other?.javaClass) return false

        other as UvpCustomData<*>

        if (customDataKey != other.customDataKey) return false

        return true
    }

    /**
     * The hash depends only on the key, as equality does.
     */
    override fun hashCode(): Int = customDataKey.hashCode()
}
