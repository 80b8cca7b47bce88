/*
 * Drives the whole app through AppRun. feed builds a feed folder with two extra play-alongs, and
 * the test launches on it with a kids subscriber, downloads both from their tiles, crosses the age
 * gate and confirms the dialog. Progress is checked by polling with run.await, against the app's
 * database through rows and against its files folder, because each step finishes later than the
 * click that starts it. run must be assigned before the first step that can fail, since tearDown
 * stops it after every test.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.settings.grownups.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Deleting the downloads from the native grown-ups settings of the started app: two play-alongs are
 * downloaded from the home screen (a copy of the shipped feed folder with two downloadable ones); the
 * settings show the downloads section, whose "Delete all" opens the confirmation dialog, and its
 * positive button deletes both downloads (their rows and files) and hides the section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class DeleteAllDownloadsTest {

    /**
     * A new folder for each test, deleted afterwards, holds the edited copy of the feed, so the
     * shipped folder under stubs is never changed.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    /**
     * The ids name each play-along's zip, manifest, asset descriptor and urlKey, and also the
     * folders under filesDir that the test checks after download and after deletion.
     */
    private val ids = listOf("pav-a", "pav-b")

    /** The shipped feed folder with two downloadable play-alongs first in its second home module. */
    private fun feed(): File {
        val feed = temp.newFolder("feed")
        // The path is relative to the test's working directory.
        File("stubs/localservers/feed").copyRecursively(feed)
        // Every URL written below starts with this base and names a path inside the copied folder,
        // either files/... or feeds/assets/....
        val base = "http://127.0.0.1:18765"
        // Each item's JSON ends with a comma and joinToString adds no separator, so for pav-a and
        // pav-b the result is {…pav-a…},{…pav-b…}, ready to sit in front of the module's existing
        // first item.
        val items = ids.joinToString("") { id ->
            val zip = File(feed, "files/$id.zip").apply { parentFile!!.mkdirs() }
            // use closes the stream, which finishes the zip, before zip.length() is read for the
            // manifest below, so the recorded size is that of the complete file.
            ZipOutputStream(zip.outputStream()).use { out ->
                out.putNextEntry(ZipEntry("$id/pav.json"))
                out.write("""{"id": "$id"}""".toByteArray())
                out.closeEntry()
            }
            File(feed, "files/$id-manifest.json").writeText("""{"assets": [{"filename": "$id.zip", "size": ${zip.length()}, "hash": ""}], "segments": [], "minimumPlayerVersion": "1.0"}""")
            // The asset descriptor points at the zip and its manifest; the item's assetsUrl leads
            // here.
            File(feed, "feeds/assets/$id").apply { parentFile!!.mkdirs() }
                .writeText("""{"assets": [{"src": "$base/files/$id.zip", "type": "zip"}], "assetManifestUrl": "$base/files/$id-manifest.json"}""")
            """{"id": "$id", "mgid": "mgid:pav:$id", "title": "Play-along $id", "entityType": "videogame", "urlKey": "$id", "assetsUrl": "$base/feeds/assets/$id", "authRequired": false},"""
        }
        val more = File(feed, "feeds/modules/more")
        // replaceFirst changes only the first "items": [ in the module file and returns the text
        // unchanged if that exact spelling is absent, in which case no tiles for the ids exist.
        more.writeText(more.readText().replaceFirst("\"items\": [", "\"items\": [$items"))
        return feed
    }

    /**
     * Opens the app's database read-only by its path on each call and counts the table's rows; use
     * closes the cursor and the database, so polling this many times inside await leaves none
     * open.
     */
    private fun rows(table: String): Int =
        SQLiteDatabase.openDatabase(run.app.getDatabasePath("neutron-app-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select count(*) from $table", null).use { it.moveToFirst(); it.getInt(0) }
        }

    /**
     * Lists each fragment before its children, depth first, so a dialog fragment held by a child
     * manager is found too.
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun passAgeGate(activity: FragmentActivity) {
        // Looked up afresh on each call rather than kept, so the view used after a click is the
        // one the dialog shows at that moment.
        fun gate() = allFragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
            .mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.submit) != null }
        assertTrue(run.await { gate() != null })
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        (CurrentTimeProvider().year - 30).toString().forEach { gate()!!.findViewById<View>(keys[it - '0']).performClick() }
        gate()!!.findViewById<View>(R.id.submit).performClick()
    }

    @Test
    fun `delete all in the grown-ups settings asks, then deletes both downloaded play-alongs`() {
        run = AppRun(feed())
        // a subscriber: the play-along tiles download on a tap
        run.authServer.authorize("kids")
        run.launch()
        // The as cast fails the test at once if follow brings up a different screen.
        val home = run.follow() as NogginMainActivity

        // both play-alongs are downloaded from their home tiles
        for (id in ids) {
            run.tapTile(home, id)
            // Download and unzip of each tile get a longer wait than the other steps; the unzipped
            // folder under filesDir/<id> marks that play-along as finished.
            assertTrue(run.await(30_000) { File(run.app.filesDir, "$id/unzipped").exists() })
        }
        // One metadata row per downloaded play-along.
        assertTrue(run.await { rows("download_items_metadata") == 2 })

        // the grown-ups settings, past the age gate, show the downloads section
        home.findViewById<View>(R.id.grownups_button).performClick()
        passAgeGate(home)
        val settings = run.follow() as SettingsGrownupsActivity
        // The ?. and == true count an item that is not inflated yet as hidden, so the poll keeps
        // going instead of throwing.
        assertTrue(run.await { settings.findViewById<View>(R.id.downloadSettingsItem)?.isShown == true })

        // "Delete all" asks first
        settings.findViewById<View>(R.id.action).performClick()
        // as? treats no dialog yet, or a dialog of another type, as not showing.
        assertTrue(run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppRun.texts(settings).contains(settings.getString(R.string.settings_downloads_dialog_message)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // the metadata rows (which the downloads and offline lists are built from) and the files of both go, and so does the section
        assertTrue(run.await { rows("download_items_metadata") == 0 && ids.none { File(run.app.filesDir, it).exists() } })
        assertTrue(run.await { !settings.findViewById<View>(R.id.downloadSettingsItem).isShown })
        // The positive button also closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
