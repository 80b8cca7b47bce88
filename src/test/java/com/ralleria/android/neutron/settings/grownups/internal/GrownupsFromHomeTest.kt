/*
 * Drives the started app from the home screen into the grown-ups settings and on into Helpshift.
 * The feed copy switches Helpshift on, the age gate is crossed twice with a grown-up's year, and
 * the screen and config Helpshift was asked to show are read back from Support's shared fields,
 * which the test clears first. Each screen is picked up with run.follow after the click that opens
 * it, and tearDown stops the run the test started.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.helpshift.support.Support
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.settings.grownups.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The grown-ups settings as the started app opens them: from the home screen's grown-ups button, past
 * the age gate, to the native settings screen (the flavor's settings type), whose support button opens
 * Helpshift's conversation, past the age gate again, with the app's issue fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class GrownupsFromHomeTest {

    /**
     * A folder for each test, deleted afterwards, holds the feed copy.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    /** The age gate's dialog view, once it shows. */
    private fun FragmentActivity.ageGate(): View? = allFragments(supportFragmentManager).filterIsInstance<DialogFragment>()
        .mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.submit) != null }

    /**
     * Walks each fragment before its children, so the age gate is found even inside a child
     * fragment manager.
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Enters a grown-up's birth year in the age gate that shows over [activity] and submits it. */
    private fun passAgeGate(activity: FragmentActivity) {
        // The gate is looked up only once it shows; every click afterwards goes to the view found
        // here.
        assertTrue(run.await { activity.ageGate() != null })
        val gate = activity.ageGate()!!
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        (CurrentTimeProvider().year - 30).toString().forEach { gate.findViewById<View>(keys[it - '0']).performClick() }
        gate.findViewById<View>(R.id.submit).performClick()
    }

    @Test
    fun `the grown-ups button opens the settings past the age gate, and support opens Helpshift with the app's fields`() {
        // The pair holds the pageSize text and the same text with helpshiftEnabled true added
        // after it.
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"pageSize\": 20," to "\"pageSize\": 20, \"helpshiftEnabled\": true,")
        // Support's fields keep their values beyond a single test, so a screen recorded earlier
        // could satisfy the await below; clearing them makes only this run count.
        Support.shownScreen = null
        Support.shownConfig = null
        run = AppRun(feed)
        run.launch()
        val home = run.follow() as NogginMainActivity

        // The button may not be laid out right after launch, so its visibility is polled first.
        assertTrue(run.await { home.findViewById<View>(R.id.grownups_button)?.isShown == true })
        home.findViewById<View>(R.id.grownups_button).performClick()
        passAgeGate(home)

        val settings = run.follow() as SettingsGrownupsActivity
        assertTrue(run.await { settings.findViewById<View>(R.id.support_messaging_center)?.isShown == true })
        // with Helpshift, the questions and the messages replace contact us
        assertTrue(settings.findViewById<View>(R.id.support_faq).isShown)
        // isShown also needs every parent to be visible, so this holds whether the item itself or
        // one of its parents is hidden.
        assertTrue(!settings.findViewById<View>(R.id.support_contact_us).isShown)
        assertTrue(settings.findViewById<TextView>(R.id.appVersion).text.isNotBlank())

        // the messages are behind the age gate again
        settings.findViewById<View>(R.id.support_messaging_center).performClick()
        passAgeGate(settings)
        assertTrue(run.await { Support.shownScreen == Support.SCREEN_CONVERSATION })
        // Each field's values are turned into a list so that assertEquals compares them by
        // content.
        val fields = Support.shownConfig!!.customIssueFields.mapValues { it.value.toList() }
        assertEquals(listOf("dd", "android"), fields["platform"])
        assertEquals(listOf("n", "0"), fields["play_along"])
    }
}
