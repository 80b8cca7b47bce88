/*
 * Holds a SoundPoolInternalId and whether to play it once loaded, false by default.
 */
package com.ralleria.android.neutron.commons.audio

internal data class SoundLoading(
  val soundPoolInternalId: SoundPoolInternalId,
  val playAfterLoad: Boolean = false
)
