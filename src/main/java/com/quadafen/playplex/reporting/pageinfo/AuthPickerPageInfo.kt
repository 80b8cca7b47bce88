/*
 * Reports the sign-in method picker as AUTH_PICKER.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen for picking a sign-in method (TV provider or subscription).
 */
class AuthPickerPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.AUTH_PICKER
}
