/*
 * Drives the whole application under Robolectric through AppRun: a copied feed, a launch, await
 * polling until a condition holds, and follow taking the next started activity. The steps depend
 * on order. The consent dialog must be answered before home starts, and the settings screen is
 * reached only after the age gate accepts a birth year.
 */
package com.ralleria.android.neutron.reporting.management

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.settings.grownups.R
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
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
 * holds the start until the consent notice is answered; the answer sets the trackers, then home opens. The
 * grown-ups settings' privacy item opens the consent's preferences again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class PrivacyConsentFromStartTest {

    /**
     * Fresh folder per test, holding the feed copy the run reads.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Assigned in the test body; tearDown stops it after each test.
     */
    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    @Test
    fun `the splash asks for consent, and the answer sets the trackers before home opens`() {
        // Copies the feed, rewriting its pageSize entry to also carry gdprEnabled true, so the app
        // configuration turns GDPR on.
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"pageSize\": 20," to "\"pageSize\": 20, \"gdprEnabled\": true,")
        run = AppRun(feed)

        run.launch()
        // await polls until the latest dialog is a showing AlertDialog, the consent notice.
        assertTrue(run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        // Within the given wait no next activity starts, so follow returns null while the notice
        // is unanswered.
        assertNull(run.follow(1_000))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Once the positive button is pressed, the next activity is the home screen.
        val home = run.follow() as NogginMainActivity
        // Tracker state is kept in its own preferences file; accepting the notice stores
        // isAccepted as true there.
        val trackers = run.app.getSharedPreferences("com.quadafen.gdpr.tracker.state", Context.MODE_PRIVATE).all
        assertEquals(true, trackers["com.quadafen.gdpr.tracker.state.isAccepted"])

        // the grown-ups settings (past the age gate) hold the consent's item, which opens its preferences again
        assertTrue(run.await { home.findViewById<View>(R.id.grownups_button)?.isShown == true })
        home.findViewById<View>(R.id.grownups_button).performClick()
        // The age gate is a dialog fragment that may be nested; ageGate searches every fragment
        // for one whose view has a submit button.
        assertTrue(run.await { home.ageGate() != null })
        val gate = home.ageGate()!!
        // Key views in digit order, so a character c selects keys[c - '0']; the year thirty years
        // back is typed one digit at a time.
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        (CurrentTimeProvider().year - 30).toString().forEach { gate.findViewById<View>(keys[it - '0']).performClick() }
        gate.findViewById<View>(R.id.submit).performClick()
        // Submitting the gate starts the grown-ups settings.
        val settings = run.follow() as SettingsGrownupsActivity
        val item = settings.getString(R.string.settings_gdpr)
        // Waits until the settings list shows the GDPR item's text; the row clicked next is that
        // TextView's parent.
        assertTrue(run.await { AppRun.texts(settings).contains(item) })
        (findText(settings.window.decorView, item)!!.parent as View).performClick()
        // Opening the item shows the consent preferences, recognised by their Manage preferences
        // text.
        assertTrue(run.await { AppRun.texts(settings).contains("Manage preferences") })
    }

    /**
     * Returns the view of the first dialog fragment, at any depth, whose layout has a submit view;
     * it is null until one exists, which await polls on.
     */
    private fun FragmentActivity.ageGate(): View? = allFragments(supportFragmentManager).filterIsInstance<DialogFragment>()
        .mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.submit) != null }

    /**
     * Depth-first list of every fragment, each followed by its child fragments, recursively.
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Depth-first search for a TextView whose text equals the given string; a view that is neither
     * text nor group ends its branch with null.
     */
    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
