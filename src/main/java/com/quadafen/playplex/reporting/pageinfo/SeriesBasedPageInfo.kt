/*
 * Page info of SERIES_BASED type, holding a core model, a reporting mode and an integer position.
 */
package com.quadafen.playplex.reporting.pageinfo

import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.reporting.Mode

class SeriesBasedPageInfo(
    val coreModel: CoreModel,
    val mode: Mode,
    val position: Int
) :
    PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.SERIES_BASED
}
