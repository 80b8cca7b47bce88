/*
 * Checks which DownloadState classes count as finished and how an Error takes its cause. The cause
 * can come through either named parameter, while a positional response code leaves it unknown. It
 * also checks that DownloadFailureCause.fromInt maps known codes, and that unknown or null codes
 * give UNKNOWN.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadStateTest {

    @Test
    fun onlyDownloadedAndDeletedAreFinished() {
        // Only these two states are finished, whatever their sizes or progress.
        assertFalse(DownloadState.Downloaded("a", 10L, 100, "/dl/a").isNotFinished)
        assertFalse(DownloadState.Deleted("a", null, null, "/dl/a").isNotFinished)
        listOf(
            DownloadState.Queued.initial("a"),
            DownloadState.Downloading("a", 10L, 50, "/dl/a"),
            DownloadState.Paused("a", 10L, 50, "/dl/a"),
            DownloadState.WaitingForNetwork("a", 10L, 50, "/dl/a"),
            DownloadState.Deleting("a", null, null, "/dl/a"),
            DownloadState.Error("a", 10L, 50, "/dl/a"),
            DownloadState.Unknown("a", 10L, 50, "/dl/a")
        ).forEach { assertTrue(it.javaClass.simpleName, it.isNotFinished) }
    }

    @Test
    fun anErrorKeepsItsCauseWhicheverNameTheCallerGivesIt() {
        val byCause = DownloadState.Error("a", 0L, 0, "", cause = DownloadFailureCause.CORRUPTED_ZIP)
        val byFailureCause = DownloadState.Error("a", 0L, 0, "", downloadFailureCause = DownloadFailureCause.OUTDATED_APP_VERSION)
        // The fifth positional argument is the response code, with no cause given.
        val byResponse = DownloadState.Error("a", null, null, "", 404)

        assertEquals(DownloadFailureCause.CORRUPTED_ZIP, byCause.cause)
        assertEquals(DownloadFailureCause.OUTDATED_APP_VERSION, byFailureCause.cause)
        // Setting a cause does not set a response code.
        assertNull(byFailureCause.responseCode)
        assertEquals(404, byResponse.responseCode)
        assertEquals(DownloadFailureCause.UNKNOWN, byResponse.cause)
        val noCause = DownloadState.Error("a", 0L, 0, "", downloadFailureCause = null)
        // A null cause falls back to UNKNOWN rather than staying null.
        assertEquals(DownloadFailureCause.UNKNOWN, noCause.cause)
    }

    @Test
    fun failureCodesMapToCausesAndUnknownCodesToUnknown() {
        assertEquals(DownloadFailureCause.CORRUPTED_ZIP, DownloadFailureCause.fromInt(4))
        // A code with no cause and a null code both give UNKNOWN.
        assertEquals(DownloadFailureCause.UNKNOWN, DownloadFailureCause.fromInt(7))
        assertEquals(DownloadFailureCause.UNKNOWN, DownloadFailureCause.fromInt(null))
        assertTrue(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED.isStorageRelated)
        assertFalse(DownloadFailureCause.CORRUPTED_ZIP.isStorageRelated)
    }
}
