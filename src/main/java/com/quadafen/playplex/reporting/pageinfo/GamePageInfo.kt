/*
 * Page info for a game, reported as GAME with franchise and title.
 */
package com.quadafen.playplex.reporting.pageinfo

class GamePageInfo(
    val franchise: String,
    val title: String
) : PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.GAME
}
