package com.ralleria.android.neutron.commons.audio

/**
 * The sample id that SoundPool.load returned, kept apart from the app's own SoundId.
 */
internal data class SoundPoolInternalId(val value: Int)
