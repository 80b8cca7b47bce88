/*
 * Id, mgid, type and title of a parent entity, each nullable.
 */
package com.quadafen.playplex.data.model

data class ParentEntityAPI(
    val id: String? = null,
    val mgid: String? = null,
    val entityType: String? = null,
    val title: String? = null
)
