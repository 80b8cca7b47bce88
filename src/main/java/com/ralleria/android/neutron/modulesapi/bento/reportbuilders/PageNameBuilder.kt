/*
 * Builds the page-name strings that reports carry, one for a details page and one for promoted
 * content.
 */
package com.ralleria.android.neutron.modulesapi.bento.reportbuilders

import com.quadafen.playplex.reporting.pageinfo.Page

interface PageNameBuilder {
    fun buildDetailsPageName(title: String, page: Page, withQuickAccess: Boolean): String
    fun buildPromotedPageName(franchise: String, title: String): String
}
