/*
 * One String member, key, shared by the implementing domain items.
 */
package com.quadafen.playplex.domain.model

/**
 * An item with a key that identifies it among items of all types.
 */
interface ItemWithKey {
    val key: String
}
