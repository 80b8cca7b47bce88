/*
 * Contract for the fields that play-along and e-book reports share.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType

/**
 * The fields shared by the play-along and e-book reports.
 */
interface PavLinkReport {
    /**
     * Identifier of the linked content.
     */
    val mgid: String
    val entityType: EntityType
    val title: String
    val parentTitle: String
}
