/*
 * Implementers always expose a non-null Ribbon; a missing ribbon uses RibbonType.NONE.
 */
package com.quadafen.playplex.domain.model

interface ItemWithRibbon {
    val ribbon: Ribbon
}
