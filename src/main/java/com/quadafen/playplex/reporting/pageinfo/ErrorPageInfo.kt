/*
 * Page info reported as the ERROR type, carrying an error type string.
 */
package com.quadafen.playplex.reporting.pageinfo

class ErrorPageInfo(
    val errorType: String,
) : PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.ERROR
}
