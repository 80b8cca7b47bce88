/*
 * Both levels are nullable: a missing data block leaves title and text unreachable.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of a policy endpoint: the legal text and its title.
 */
data class PolicyModelAPI(
    val data: PolicyDataAPI? = null
) {
    data class PolicyDataAPI(
        val title: String? = null,
        val text: String? = null
    )
}
