/*
 * Builds a Policy from the text and title in a nullable API model's data block.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.PolicyModelAPI
import com.quadafen.playplex.domain.model.Policy

object PolicyMapper {
    @JvmStatic
    fun map(apiItem: PolicyModelAPI?): Policy {
        // A null model or null data yields empty fields.
        val text = apiItem?.data?.text ?: ""
        val title = apiItem?.data?.title ?: ""
        return Policy(text, title)
    }
}
