/*
 * Pins down DownloadConfig's fixed behaviour: each of its seven values survives a round trip
 * through the type converter, and an unknown stored name fails. It also checks that priorities
 * sort into a set queue order and that the per-config storage margins and folders have set values.
 */
package com.ralleria.android.neutron.modulesapi.pav

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadConfigTest {

    private val converter = DownloadConfigTypeConverter()

    @Test
    fun everyConfigIsStoredAndReadBackAsItself() {
        // Any change to the number of listed values fails here, so the round-trip and ordering
        // cases below get revisited whenever a config is added or removed.
        assertEquals(7, ALL_DOWNLOAD_CONFIG_VALUES.size)
        with(converter) {
            ALL_DOWNLOAD_CONFIG_VALUES.forEach { config ->
                assertEquals(config, config.convertToString().convertToEntityType())
            }
        }
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownStoredNameIsRejected() {
        // A stored name that matches no config throws IllegalStateException instead of falling
        // back to a default.
        with(converter) { "Sideloaded".convertToEntityType() }
    }

    @Test
    fun queueOrderRunsPlayAlongThenUserThenBackgroundDownloads() {
        // Higher priority sorts first, and the expected list fixes the relative order of all seven
        // values.
        val byPriority = ALL_DOWNLOAD_CONFIG_VALUES.sortedByDescending { it.priority }

        assertEquals(
            listOf(
                DownloadConfig.PavInitializedTop,
                DownloadConfig.PavInitializedNormal,
                DownloadConfig.UserInitialized,
                DownloadConfig.PromotedContent,
                DownloadConfig.Prefetch,
                DownloadConfig.ContentUpdate,
                DownloadConfig.AnimationButton
            ),
            byPriority
        )
        // Both top and normal play-along configs are PavInitialized, so code that branches on that
        // type treats them alike.
        assertTrue(DownloadConfig.PavInitializedTop is DownloadConfig.PavInitialized)
        assertTrue(DownloadConfig.PavInitializedNormal is DownloadConfig.PavInitialized)
    }

    @Test
    fun backgroundDownloadsLeaveMoreSpaceAndOnlyAnimationsAndUpdatesHaveTheirOwnFolder() {
        // 1073741824 bytes is 1 GiB and 104857600 is 100 MiB, so a prefetch keeps over ten times
        // the free-space margin of a user download.
        assertEquals(1073741824L, DownloadConfig.Prefetch.storageSafetyMarginBytes)
        assertEquals(104857600L, DownloadConfig.UserInitialized.storageSafetyMarginBytes)
        assertEquals("animation-buttons", DownloadConfig.AnimationButton.storagePath)
        assertEquals("content-update", DownloadConfig.ContentUpdate.storagePath)
        // A null storagePath means the config has no folder of its own.
        assertNull(DownloadConfig.UserInitialized.storagePath)
    }
}
