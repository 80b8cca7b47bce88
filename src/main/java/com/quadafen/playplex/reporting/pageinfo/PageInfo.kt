/*
 * Contract that gives every page a TypePageInfo for reporting.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * Describes the page the user is on; the page tracking managers turn it into the page name reports carry.
 */
interface PageInfo {
    val type: TypePageInfo
}
