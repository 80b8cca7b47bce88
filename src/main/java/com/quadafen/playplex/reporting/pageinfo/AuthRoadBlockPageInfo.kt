/*
 * Reports the sign-in roadblock as AUTH_ROADBLOCK.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The roadblock that asks the user to sign in before watching.
 */
class AuthRoadBlockPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.AUTH_ROADBLOCK
}
