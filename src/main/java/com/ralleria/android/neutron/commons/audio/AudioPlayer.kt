/*
 * Plays short sounds through a SoundPool, loading them on demand. Up to ten loaded samples are
 * kept in an LRU cache that unloads a sample when it is evicted. Sounds still loading wait in
 * loadingSound, keyed by SoundId, until the load-complete listener moves them into the cache and
 * plays those whose play was requested during loading. play and preload log failures through
 * Timber instead of throwing them.
 */
package com.ralleria.android.neutron.commons.audio

import android.content.Context
import android.media.SoundPool
import timber.log.Timber

class AudioPlayer(context: Context, maxPolyphony: Int = 4) {
    private val appContext = context.applicationContext

    private val soundPool = SoundPoolFactory.createSoundPool(maxPolyphony)
    /**
     * Loads in flight, each holding its SoundPool sample id and whether to play once the load
     * finishes.
     */
    private val loadingSound = hashMapOf<SoundId, SoundLoading>()
    /**
     * LruCache counts each entry as size 1 by default, so the eleventh distinct sound evicts and
     * unloads the least recently used one.
     */
    private val cachedSoundIds = EvictionNotifyingLruCache<SoundId, SoundPoolInternalId>(10) { unload(it) }

    init {
        // Property initializers run first, so the pool is already built when a value below 1
        // throws IllegalArgumentException here.
        require(maxPolyphony >= 1) {
            "maxPolyphony parameter must be a positive number. Was: $maxPolyphony"
        }
        // SoundPool loads asynchronously; this callback is the only place loads leave
        // loadingSound.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            onLoadCompleted(sampleId, status)
        }
    }

    internal fun play(soundId: SoundId) {
        try {
            val internalId = cachedSoundIds.get(soundId)
            if (internalId != null) {
                play(soundId, internalId.value)
            } else {
                loadAndPlay(soundId)
            }
        } catch (e: Exception) {
            handleUnexpectedError("Failed to play sound '$soundId'", e)
        }
    }

    internal fun preload(id: SoundId) {
        if (isLoadedOrLoading(id)) return

        // Registered without playAfterLoad, so the load only fills the cache.
        val sampleId = load(id)
        if (sampleId != null) {
            loadingSound[id] = SoundLoading(sampleId)
        } else {
            handleUnexpectedError("Failed to load sound '$id'")
        }
    }

    private fun play(soundId: SoundId, soundPoolId: Int) {
        // Full left and right volume, priority 1, loop 0 for a single playback, and normal rate
        // 1f.
        val streamId = soundPool.play(
            soundPoolId,
            1f,
            1f,
            1,
            0,
            1f
        )
        // SoundPool returns 0 when it cannot start a stream. The sound is then loaded again with
        // play-after-load, and the cache entry is overwritten when that load completes.
        if (streamId == 0) {
            loadAndPlay(soundId)
            handleUnexpectedError("Failed to play sound '$soundId' for unknown reason - no stream ID was returned")
        }
    }

    private fun loadAndPlay(soundId: SoundId) {
        // A sound already loading, for example from preload, is only flagged to play once its load
        // finishes, which avoids a second load.
        when (val loadingSound = loadingSound[soundId]) {
            null -> loadAndWait(soundId)
            else -> waitingToBePlay(loadingSound.soundPoolInternalId, soundId)
        }
    }

    private fun waitingToBePlay(it: SoundPoolInternalId, soundId: SoundId) {
        loadingSound[soundId] = SoundLoading(it, playAfterLoad = true)
    }

    private fun loadAndWait(soundId: SoundId) {
        // On a failed load, load returns null and has already logged, so nothing is recorded and
        // the play request is dropped.
        load(soundId)?.let {
            loadingSound[soundId] = SoundLoading(it, playAfterLoad = true)
        }
    }

    private fun load(soundId: SoundId): SoundPoolInternalId? {
        return try {
            val sampleId = when (soundId) {
                is SoundId.RawId -> soundPool.load(appContext, soundId.rawId, 1)
                is SoundId.FilePath -> soundPool.load(soundId.filePath, 1)
                is SoundId.FileDescriptor -> soundPool.load(soundId.fileDescriptor, 1)
            }
            SoundPoolInternalId(sampleId)
        } catch (e: Exception) {
            handleUnexpectedError("Exception occurred while attempting to load sound '$soundId'", e)
            null
        }
    }

    private fun onLoadCompleted(sampleId: Int, status: Int) {
        // Sample ids not found in loadingSound are ignored. A found sample is cached whatever its
        // status.
        findSoundId(sampleId)
            ?.let { soundId ->
                loadingSound
                    .remove(soundId)
                    ?.let { soundLoading ->
                        cachedSoundIds.put(soundId, soundLoading.soundPoolInternalId)
                        playIfNeeded(soundLoading, soundId, status)
                    }
            }
    }

    private fun findSoundId(sampleId: Int): SoundId? {
        val internalId = SoundPoolInternalId(sampleId)
        // Linear scan of the loads in flight, taking the first entry with a matching sample id.
        return loadingSound
            .filter { it.value.soundPoolInternalId == internalId }
            .map { it.key }
            .firstOrNull()
    }

    private fun playIfNeeded(soundLoading: SoundLoading, soundId: SoundId, status: Int) =
        soundLoading
            .takeIf { it.playAfterLoad }
            ?.let {
                // Status 0 means the load succeeded; play then finds the sample in the cache that
                // was just filled.
                if (status == 0) {
                    play(soundId)
                } else {
                    handleUnexpectedError("Failed to load sound $soundId with a status of $status")
                }
                soundLoading
            }

    private fun unload(soundId: SoundPoolInternalId) {
        try {
            soundPool.unload(soundId.value)
        } catch (e: Exception) {
            handleUnexpectedError("Failed to unload sound ${soundId.value}", e)
        }
    }

    private fun isLoadedOrLoading(soundId: SoundId) =
        loadingSound[soundId] != null || cachedSoundIds[soundId] != null

    private fun handleUnexpectedError(errorMessage: String, exception: Exception? = null) {
        Timber.e(exception, errorMessage)
    }
}
