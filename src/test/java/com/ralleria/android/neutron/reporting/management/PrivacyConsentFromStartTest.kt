package com.ralleria.android.neutron.reporting.management

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Privacy consent as the started app asks it: with GDPR on in the app configuration the splash screen
 * holds the start until the consent notice is answered; the answer sets the trackers, then home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class PrivacyConsentFromStartTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    @Test
    fun `the splash asks for consent, and the answer sets the trackers before home opens`() {
        val feed = temp.newFolder("feed")
        File("stubs/localservers/feed").copyRecursively(feed)
        val config = File(feed, "feeds/networkapp/intl/main/1.0")
        config.writeText(config.readText().replace("\"pageSize\": 20,", "\"pageSize\": 20, \"gdprEnabled\": true,"))
        run = AppRun(feed)

        run.launch()
        assertTrue(run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertNull(run.follow(1_000))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(run.follow() is NogginMainActivity)
        val trackers = run.app.getSharedPreferences("com.quadafen.gdpr.tracker.state", Context.MODE_PRIVATE).all
        assertEquals(true, trackers["com.quadafen.gdpr.tracker.state.isAccepted"])
    }
}
