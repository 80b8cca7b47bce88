/*
 * Reports the profile selector as PROFILE_SELECTOR.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The profile selector.
 */
class ProfileSelectorPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.PROFILE_SELECTOR
}
