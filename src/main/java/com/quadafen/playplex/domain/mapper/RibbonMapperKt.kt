package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.RibbonAPI
import com.quadafen.playplex.domain.model.Ribbon
import com.quadafen.playplex.domain.model.RibbonType

/**
 * A fight can be live, upcoming or a replay.
 */
fun RibbonAPI?.toFightRibbon(): Ribbon =
    Ribbon.from(this, setOf(RibbonType.LIVE, RibbonType.UPCOMING, RibbonType.REPLAY))

/**
 * An event can be live or upcoming.
 */
fun RibbonAPI?.toEventRibbon(): Ribbon =
    Ribbon.from(this, setOf(RibbonType.LIVE, RibbonType.UPCOMING))
