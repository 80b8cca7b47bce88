/*
 * Creates tile view models, with one overload for each domain model a tile can show.
 * CoreModelItemViewMapper picks the overload through the matching handler in
 * CoreModelResult.whenAny. Every overload also takes the debug content description and the
 * description visibility flag.
 */
package com.ralleria.android.neutron.contentblocks.tiles

import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame

interface TileViewModelFactory {
    fun create(
        series: SeriesItem,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    fun create(
        videoGame: VideoGame,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    fun create(
        game: Game,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    fun create(
        episode: Episode,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    fun create(
        clip: Clip,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    /**
     * The mapper uses this overload, which takes no model, for live TV, empty and unsupported
     * items. All three are drawn with the empty-tile layout.
     */
    fun create(
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel

    fun create(
        animationButtonPlaceholder: AnimationButtonPlaceholder,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): ContentBlockItemViewModel
}
