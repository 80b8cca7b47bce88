/*
 * Writes the franchise name and franchise ID into a report map, each falling back to a placeholder
 * label when the given value is missing.
 */
package com.ralleria.android.neutron.bento.internal.extension

import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.utils.orIfEmpty

internal fun ReportMap.putFranchiseParams(
    franchise: String?,
    id: String?,
    isGel: Boolean = false
): ReportMap {
    // isGel only chooses the placeholder label. For example, franchise "" with id "42" and isGel
    // true gives FRANCHISE "Multi-Property" and FRANCHISE_ID "42".
    val (noFranchiseName, noFranchiseId) = if (isGel) {
        Pair("Multi-Property", "Multi-Property")
    } else {
        Pair("No Franchise", "No Franchise")
    }
    return put(ReportingNames.FRANCHISE, franchise.orIfEmpty(noFranchiseName))
        .put(ReportingNames.FRANCHISE_ID, id.orIfEmpty(noFranchiseId))
}
