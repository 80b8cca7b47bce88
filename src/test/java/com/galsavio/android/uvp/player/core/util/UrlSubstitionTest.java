/*
 * Runs applySubstitutions over ad URLs with the application, session and video data built in
 * setUp, and checks the string it returns. Application metadata 100, 102 and 103 supply the
 * partner placeholder, the ppid parameter and the cust_params value. The video's external id fills
 * the reference-id placeholder. The fourth argument, "ad_", is the prefix that picks which custom
 * metadata becomes URL parameters.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.SessionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad URL substitution: partner and reference-id placeholders, nulled placeholders, the PPID and
 * cust_params parameters, and prefixed custom metadata.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlSubstitionTest {

    private ApplicationData applicationData;
    private SessionData sessionData;
    private VideoPlayer.VideoData videoData;

    @Before
    public void setUp() {
        applicationData = new ApplicationData();
        applicationData.setMetadata(100, "kidsapp");
        applicationData.setMetadata(102, "user 42");
        applicationData.setMetadata(103, "age=5");
        sessionData = new SessionData();
        videoData = new VideoPlayer.VideoData(7L);
        videoData.setContentExternalId(Util.getInternalMethodKeyTag(), "ep-17");
    }

    @Test
    public void placeholdersAreReplacedAndMissingParametersAppended() {
        // [PARTNER] and [MPXREFID] are filled and {ptype} becomes empty. ppid and cust_params are
        // missing, so they are appended. The value "user 42" is form-encoded to "user+42", and
        // "age=5" becomes "age%3D5".
        String url = UrlSubstition.applySubstitutions("http://127.0.0.1/ad?p=[PARTNER]&ref=[MPXREFID]&t={ptype}",
                applicationData, sessionData, videoData, "ad_", null);

        assertEquals("http://127.0.0.1/ad?p=kidsapp&ref=ep-17&t=&ppid=user+42&cust_params=age%3D5", url);
    }

    @Test
    public void existingCustParamsAreExtendedAndFollowingParametersKept() {
        // An existing ppid keeps its value "x" rather than taking "user 42". The existing
        // cust_params gets "&age=5" appended, encoded as %26age%3D5. Parameters after it, such as
        // sz, stay in place.
        String url = UrlSubstition.applySubstitutions("http://127.0.0.1/ad?ppid=x&cust_params=show%3Dtoons&sz=640x480",
                applicationData, sessionData, videoData, "ad_", null);

        assertEquals("http://127.0.0.1/ad?ppid=x&cust_params=show%3Dtoons%26age%3D5&sz=640x480", url);
    }

    @Test
    public void onlyPrefixedStringCustomMetadataBecomesParameters() {
        // Only String values whose key starts with the prefix count, from both application and
        // session metadata. The prefix is removed, so "ad_channel" becomes "channel". The Integer
        // under "ad_count" and the unprefixed "other" are skipped.
        applicationData.getCustomMetadata().put("ad_channel", "cartoons");
        applicationData.getCustomMetadata().put("ad_count", 3);
        sessionData.getCustomMetadata().put("ad_session", "s1");
        sessionData.getCustomMetadata().put("other", "ignored");

        String url = UrlSubstition.applySubstitutions("http://127.0.0.1/ad?ppid=x&cust_params=",
                applicationData, sessionData, videoData, "ad_", null);

        assertTrue(url, url.startsWith("http://127.0.0.1/ad?ppid=x&cust_params="));
        assertTrue(url, url.contains("&channel=cartoons"));
        // Session entries come after application ones, as this check on the end of the URL shows.
        assertTrue(url, url.endsWith("&session=s1"));
        assertFalse(url, url.contains("count"));
        assertFalse(url, url.contains("ignored"));
    }
}
