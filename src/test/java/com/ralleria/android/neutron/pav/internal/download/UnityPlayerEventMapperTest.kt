/*
 * Feeds UnityPlayerEventMapper error states that differ only in failure cause and HTTP response
 * code. It checks the error code and retry flag of the DownloadErrorEvent built for the url key.
 */
package com.ralleria.android.neutron.pav.internal.download

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent.DownloadErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * What a play-along player is told about its download: the error codes it understands and
 * whether retrying is worth it.
 */
class UnityPlayerEventMapperTest {

    private val mapper = UnityPlayerEventMapper()

    /**
     * Defaults to cause UNKNOWN and no response code, so each case sets only the input it is
     * about.
     */
    private fun error(cause: DownloadFailureCause = DownloadFailureCause.UNKNOWN, responseCode: Int? = null) =
        mapper.mapToEvent("key", DownloadState.Error("id", 0L, 0, "", responseCode, cause))

    @Test
    fun failureCausesComeBeforeTheResponseCode() {
        // A cause other than UNKNOWN decides the code even when a response code is present. For
        // example, CORRUPTED_ZIP with 503 gives 1 and no retry, though 503 alone gives 2 with a
        // retry.
        assertEquals(DownloadErrorEvent("key", 1, false), error(DownloadFailureCause.CORRUPTED_ZIP, 503))
        assertEquals(DownloadErrorEvent("key", 6, false), error(DownloadFailureCause.OUTDATED_APP_VERSION, 404))
        // The two storage causes share code 3, with or without a response code.
        assertEquals(DownloadErrorEvent("key", 3, false), error(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED))
        assertEquals(DownloadErrorEvent("key", 3, false), error(DownloadFailureCause.SETTINGS_STORAGE_LIMIT_EXCEEDED, 500))
        // UNKNOWN with no response code gives code 0.
        assertEquals(DownloadErrorEvent("key", 0, false), error())
    }

    @Test
    fun serverRefusalsRecommendARetryOnlyForPassingTroubles() {
        // With no cause, 404 gets its own code 5 and the other refusals share 2; only 503 and 429
        // recommend a retry.
        assertEquals(DownloadErrorEvent("key", 5, false), error(responseCode = 404))
        assertEquals(DownloadErrorEvent("key", 2, true), error(responseCode = 503))
        assertEquals(DownloadErrorEvent("key", 2, true), error(responseCode = 429))
        assertEquals(DownloadErrorEvent("key", 2, false), error(responseCode = 403))
    }
}
