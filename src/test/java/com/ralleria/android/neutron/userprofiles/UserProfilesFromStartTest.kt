/*
 * Runs the whole app under NogginApplication through AppRun. The feed configuration is copied into
 * a temporary folder with the profiles flag switched on, and a fake auth server signs an account
 * in with two profiles. The test then follows each started activity from the splash screen. UI
 * checks go through run.await because the profile list and the greeting arrive asynchronously. run
 * is a lateinit field set inside the test so that tearDown can stop it afterwards.
 */
package com.ralleria.android.neutron.userprofiles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity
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
 * User profiles as the started app shows them: with profiles on in the app configuration and an account
 * signed in, the splash screen opens the profile selector with the account's kids' profiles (from the auth
 * server's profiles gateway); the one picked is selected there and greets on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class UserProfilesFromStartTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    @Test
    fun `the splash opens the profile selector, and the profile picked greets on the home screen`() {
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"userProfilesEnabled\": false" to "\"userProfilesEnabled\": true")
        run = AppRun(feed)
        run.authServer.signInWithProfiles("grown-up@example.com", "Mia", "Leo")

        run.launch()
        val selector = run.follow() as ProfileSelectorActivity
        val list = selector.findViewById<RecyclerView>(R.id.profiles)
        assertTrue(run.await { list.childCount == 2 })
        // Rows are keyed by their shown name, so the click hits the intended profile whatever
        // order the adapter lays the rows out in.
        val names = (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.profileName).text.toString() }
        assertEquals(setOf("Mia", "Leo"), names.keys)
        names.getValue("Leo").performClick()

        val home = run.follow() as NogginMainActivity
        assertTrue(run.await { home.findViewById<TextView>(R.id.user_profiles_profile_name)?.text == "Hi, Leo!" })
        assertTrue(home.findViewById<View>(R.id.user_profiles_profile_name).isShown)
        // The pick must also reach the auth server as a POST to a select path, not only change
        // what the screen shows.
        assertTrue(run.authServer.received.any { it.method == "POST" && it.path.endsWith("-2/select") })
    }
}
