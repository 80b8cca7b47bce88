/*
 * Reports the age gate screen as AGE_GATE.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The age gate screen.
 */
class AgeGatePageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.AGE_GATE
}
