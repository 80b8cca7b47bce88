/*
 * Reports the splash screen as LOADER, not as a splash type.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The splash screen shown while the app loads.
 */
class SplashScreenPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.LOADER
}
