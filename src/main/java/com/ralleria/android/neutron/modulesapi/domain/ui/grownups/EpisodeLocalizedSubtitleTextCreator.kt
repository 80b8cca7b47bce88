/*
 * Contract for building localized text for an episode: its subtitle and a content description for
 * playing it.
 */
package com.ralleria.android.neutron.modulesapi.domain.ui.grownups

import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.domain.model.Episode

interface EpisodeLocalizedSubtitleTextCreator {
  fun createLocalizedSubtitle(episode: Episode): IText
  fun createLocalizedEpisodePlayForContentDescription(episode: Episode): IText
}
