/*
 * Domain items expose their display title as a non-null String.
 */
package com.quadafen.playplex.domain.model

interface ItemWithTitle {
    val title: String
}
