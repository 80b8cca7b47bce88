/*
 * Gives implementing items a header and a subheader text pair.
 */
package com.quadafen.playplex.domain.model

interface ItemWithHeader {
    val header: String
    val subheader: String
}
