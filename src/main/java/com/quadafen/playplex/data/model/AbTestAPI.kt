/*
 * One A/B test assignment: id, screen, group and notification token.
 */
package com.quadafen.playplex.data.model

data class AbTestAPI(
        val id: String,
        val screenName: String,
        val testGroup: String,
        val notificationToken: String
)
