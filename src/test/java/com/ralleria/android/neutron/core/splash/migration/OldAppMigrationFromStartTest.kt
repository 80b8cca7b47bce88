/*
 * Runs the whole app from launch to check the migration of the sign-in the old app stored. The
 * test seeds the old app's preferences and registers the same user and token on the auth server of
 * an AppRun. It then launches twice and inspects what the server received and the flag left in the
 * default preferences. AppRun owns the started screens and servers, so tearDown stops it after
 * each test.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.JsonParser
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Start-up step 2 as the started app runs it: the sign-in the old app version left in its preferences is
 * carried over to the auth server once, and the start goes on to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class OldAppMigrationFromStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in the test body only after the old preferences are written; tearDown relies on
     * that assignment having happened.
     */
    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    @Test
    fun `the old app's sign-in is carried over once at the start`() {
        // The file name and keys are those the old app version used. commit writes synchronously,
        // so the values are stored before AppRun is created.
        app.getSharedPreferences("com.obvitro.olmec.common.preference.user", Context.MODE_PRIVATE).edit()
            .putString("com.obvitro.olmec.common-sso.user.id", "v1-user-42")
            .putString("com.obvitro.olmec.common-sso.user.auth.token", "v1-token-abc")
            .commit()
        run = AppRun(File("stubs/localservers/feed"))
        // Registers the same user and token pair that was seeded above, so the server can match
        // the migration request against it.
        run.authServer.addOldAppUser("v1-user-42", "v1-token-abc")

        // Two launches, and both must reach the home screen; the single() below then shows that
        // the second launch sent no further migration request.
        run.launch()
        assertTrue(run.follow() is NogginMainActivity)
        run.launch()
        assertTrue(run.follow() is NogginMainActivity)

        // single throws if there were zero or several requests under migration/, so this proves
        // the migration was sent exactly once across both launches.
        val migration = run.authServer.received.single { it.path.startsWith("migration/") }
        val body = JsonParser.parseString(migration.body).asJsonObject
        assertEquals("v1-user-42", body.get("userId").asString)
        assertEquals("v1-token-abc", body.get("authToken").asString)
        // The flag is read with default false, so this passes only if the start wrote true under
        // PREFKEY_MIGRATION_FROM_V1_COMPLETE.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(PREFKEY_MIGRATION_FROM_V1_COMPLETE, false))
    }
}
