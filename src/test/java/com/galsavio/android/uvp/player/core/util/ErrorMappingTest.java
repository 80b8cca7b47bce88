/*
 * Builds UVPError instances from chosen inputs and checks the public code that getErrorCode
 * returns, where -1 means no public code. The critical-error tests pass class 100 and the warning
 * test passes 101.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;

import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The public error codes derived from an error's class, key, exception type and internal code.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMappingTest {

    /**
     * Only the class, key, exception type and internal code vary; the detail text is fixed.
     */
    private static int code(int errorClass, String key, Exception e, int internalCode) {
        return new UVPError(errorClass, key, "detail", e, internalCode).getErrorCode();
    }

    @Test
    public void criticalErrorsMapByExceptionKeyAndInternalCode() {
        // Even with a null exception, the error maps by key and internal code alone.
        assertEquals(6260, code(100, "Not Supported", null, 25));
        // The same key with a PlaybackException and code 11 gives 6290, so the exception type
        // matters too.
        assertEquals(6220, code(100, "Playback Error", new PlaybackAssetAccessException("x", null), 45));
        assertEquals(6080, code(100, "Content Unavailable Error", new PlaybackAssetAccessException("x", null), 22));
        assertEquals(6300, code(100, "DRM Session Manager Error", new PlaybackDRMException("x", null), 62));
        assertEquals(6290, code(100, "Playback Error", new PlaybackException("x", null), 11));
    }

    @Test
    public void unmatchedCriticalErrorsFallBack() {
        assertEquals("provider errors default to 6000", 6000, code(100, "Something Else", new ResourceProviderException("x", null), 99));
        // Internal code 99 matches no specific rule, so this key falls back to 6040.
        assertEquals("other playback errors", 6040, code(100, "Playback Error", new PlaybackException("x", null), 99));
        // A critical key that has neither a rule nor a fallback gives -1.
        assertEquals(-1, code(100, "Manifest Error", new PlaybackException("x", null), 48));
    }

    @Test
    public void warningsHaveNoPublicCode() {
        // The inputs that give 6220 as a critical error give -1 as a warning.
        assertEquals(-1, code(101, "Playback Error", new PlaybackAssetAccessException("x", null), 45));
    }
}
