/*
 * Shared tile constants: the sound played when content opens and the fallback aspect ratio for
 * image lookup.
 */
@file:JvmName("CoreTileViewModelKt")

package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.commons.audio.SoundId
import com.ralleria.android.neutron.contentblocks.R

val LAUNCH_CONTENT_SOUND = SoundId.RawId(R.raw.contentblocks_container_launch_content_sound)

internal const val FALLBACK_ASPECT_RATIO = "1:1"
