/*
 * Drives the whole app inside Robolectric for end-to-end tests. Construction starts the local feed
 * and auth servers over a feed folder and points the app's preferences at them. It also registers
 * the store's billing service and purchase screen, sets disk stats and rebuilds the app graph.
 * launch then starts the splash screen, and follow and await pump the main looper against a
 * wall-clock deadline, starting each activity the app asks for; the tile helpers find, scroll to
 * and tap tiles by item id. stop must run after each test to close screens and servers and reset
 * static state.
 */
package com.ralleria.android.neutron.kids.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galsavio.android.uvp.player.core.VideoPlayer
import com.galsavio.android.uvp.player.core.util.ObjectStore
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBinding
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoTileBinding
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.CoreTileViewModel
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.quadafen.android.bento.core.BentoCache
import io.github.inflationx.viewpump.ViewPump
import localservers.AuthServer
import localservers.FeedServer
import localservers.StoreService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The app as a user starts it: the launcher SplashActivity under the app's own Application, its feed
 * type set to LOCALHOST (the local feed server) and its auth server address to the local stand-in.
 * Each activity the app starts is followed in turn.
 */
class AppRun(feedFolder: File) {

    /**
     * This is the Application Robolectric created for the test, and the cast only works when the
     * test class configures NogginApplication.
     */
    val app = RuntimeEnvironment.getApplication() as NogginApplication
    val feedServer = FeedServer(feedFolder)
    /**
     * The auth server is started here, before the feed server, and serves the folder's
     * providers.json.
     */
    val authServer = AuthServer(File(feedFolder, "providers.json")).start()
    val store = StoreService(app)
    /**
     * Holds activities in the order they were started, and follow searches them newest first.
     */
    val screens = mutableListOf<Activity>()
    /**
     * Kept beside screens so that leave and stop can drive each activity's lifecycle.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // the port is fixed (the LOCALHOST feed type): if it is taken, still leave no app state behind
        try {
            feedServer.start()
        } catch (e: java.io.IOException) {
            // stop also shuts the auth server already started above and resets static state before
            // the exception is rethrown.
            stop()
            throw e
        }
        // commit writes synchronously, so the graph rebuilt below reads the new feed type and auth
        // address.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("feedsType", "LOCALHOST")
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, authServer.url)
            .commit()
        // the device's store: its billing service, found and bound by the billing library, and its purchase screen
        shadowOf(app.packageManager).apply {
            // The service is registered with an intent filter for the bind action, so a lookup by
            // that action finds it.
            addServiceIfNotPresent(StoreService.SERVICE)
            addIntentFilterForService(StoreService.SERVICE, android.content.IntentFilter(StoreService.BIND_ACTION))
            addActivityIfNotPresent(StoreService.PURCHASE_SCREEN)
        }
        // Any bind to that component connects to store.
        shadowOf(app).setComponentNameAndServiceForBindService(StoreService.SERVICE, store)
        // the device's disk: Robolectric's StatFs reports no free space unless told (8 GB, 4 GB free)
        ShadowStatFs.registerStats("/", 2_000_000, 1_000_000, 1_000_000)
        // the graph was built when the Application was created: rebuild it on the new settings
        app.refreshAll()
    }

    fun launch(): Activity {
        // Builds a MAIN/LAUNCHER intent, the same one a launcher icon sends.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        return start(Robolectric.buildActivity(SplashActivity::class.java, intent))
    }

    /** Starts the splash screen with a link, as the system does for a link of the app's scheme. */
    fun launch(link: Uri): Activity =
        start(Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)))

    private fun start(controller: ActivityController<out Activity>): Activity {
        // setup takes the activity through create, start, resume and visible before the activity
        // is recorded.
        val activity = controller.setup().get()
        controllers += controller
        screens += activity
        return activity
    }

    /** Runs the main looper until the current screen starts another activity, which is then started. */
    fun follow(timeoutMs: Long = 10_000): Activity? {
        // The deadline uses wall-clock time because the looper is idled by hand while background
        // threads run in real time.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The Application's started activities are checked first, then each screen's, newest
            // first. Reading nextStartedActivity removes the intent from the queue, so each
            // activity is started only once.
            val next = shadowOf(app).nextStartedActivity ?: screens.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                return start(Robolectric.buildActivity(type, next))
            }
            // The sleep gives server and background threads time between idles; a null return
            // after the deadline means no activity was started.
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper until [done] holds. */
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        // done is checked before each idle, so a condition that already holds returns at once.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // done is checked once more here, so a condition reached in the last pass still counts.
        return done()
    }

    /** Taps the home screen's first video tile, the featured video, once it shows. */
    fun tapFeaturedVideo(home: Activity) {
        val list = home.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        // Throws IllegalStateException if no video tile icon shows within 10 s. findViewById
        // searches depth-first, so the first tile in layout order is the one tapped.
        check(await { list.findViewById<View>(ContentBlocksR.id.videoTileIcon) != null })
        (list.findViewById<View>(ContentBlocksR.id.videoTileIcon).parent as View).findViewById<View>(ContentBlocksR.id.innerBox).performClick()
    }

    /**
     * Taps the home screen's video tile of the item [id] (its mgid), or its play-along or e-book tile (its id), scrolling
     * the list down, as a user swipes it, until it shows; answers the tile.
     */
    fun tapTile(home: Activity, id: String): View {
        // Yields v and then every view under it, depth-first; the sequence is lazy, so a search
        // stops at the first match.
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        // A tile is matched by its data binding's item id for either tile layout, and views with
        // no binding never match.
        fun tile(): View? = views(home.window.decorView).firstOrNull {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(it)
            ((binding as? ContentblocksContainerVideoTileBinding)?.viewModel?.coreModel?.id
                ?: (binding as? ContentblocksContainerVideoGameTileBinding)?.viewModel?.coreModel?.id) == id
        }
        check(await(15_000) {
            // When the tile isn't bound yet, every RecyclerView scrolls down 200 px and the looper
            // advances 50 ms. The block returns false, so await keeps scrolling until the tile is
            // bound or 15 s pass.
            tile() != null || false.also {
                views(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        })
        // The tile's innerBox takes the click, as in tapFeaturedVideo, and the tile view itself is
        // returned.
        return tile()!!.also { it.findViewById<View>(ContentBlocksR.id.innerBox).performClick() }
    }

    /** The item ids of a screen's tiles, once its list is scrolled to its end (each page it reaches is asked for) for 2 s. */
    fun listedTiles(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        // Ids are read from the adapter's items rather than from views, so items scrolled off
        // screen still count. Items that aren't a CoreTileViewModel are skipped, and the cast
        // fails for any other adapter type.
        fun ids() = (list.adapter as BindingRecyclerViewAdapter<*>).items
            .mapNotNull { ((it as ContentBlockAdapterItem).bindableItem as? CoreTileViewModel<*>)?.coreModel?.id }
        // Waits up to 10 s for the first page; if the list is still empty after that, it is
        // returned as is.
        await { ids().isNotEmpty() }
        // This always runs the full 2 s because the condition stays false. Each pass scrolls to
        // the current last item, so later pages get requested.
        await(2_000) { false.also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        return ids()
    }

    /** Leaves [activity] as the system does once it finishes: paused, stopped and destroyed. */
    fun leave(activity: Activity) = controllers.first { it.get() === activity }.pause().stop().destroy()

    /**
     * Screens close newest first, each inside runCatching, so a screen already closed through
     * leave, or one that fails, doesn't stop the rest.
     */
    fun stop() {
        // the screens are closed, so that their periodic work (the connection check) ends with the test
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        feedServer.stop()
        authServer.stop()
        // what the app leaves in static state, which later tests in this JVM (other Applications) don't expect:
        // its text overrides in ViewPump, the visitor id in the Bento cache
        ViewPump.init(ViewPump.builder().build())
        BentoCache.setVuid(null)
    }

    companion object {
        /** A copy of the shipped feed folder in [folder], its app configuration's texts replaced (old to new). */
        fun feedCopy(folder: File, vararg replacements: Pair<String, String>): File {
            // The path is relative to the working directory, and the shipped folder is left
            // unchanged.
            File("stubs/localservers/feed").copyRecursively(folder)
            val config = File(folder, "feeds/networkapp/intl/main/1.0")
            // Replacements apply in order, each to every occurrence, and one whose old text is
            // absent changes nothing without failing. For example, "\"pageSize\": 20," mapped to
            // the same text plus an appUpdate entry inserts that entry right after pageSize.
            config.writeText(replacements.fold(config.readText()) { text, (old, new) -> text.replace(old, new) })
            return folder
        }

        /** Gives the feed folder's play-along pav-1 its assets on the feed server: a zip and its manifest. */
        fun playAlongAssets(feed: File) {
            // The files written below under the folder's files/ are fetched from this address.
            val url = "http://127.0.0.1:18765/files"
            // Adds assetsUrl right after pav-1's id, which needs the module file to contain that
            // exact text.
            File(feed, "feeds/modules/more").apply { writeText(readText().replace("\"id\": \"pav-1\",", "\"id\": \"pav-1\", \"assetsUrl\": \"$url/pav-1\",")) }
            val zip = File(feed, "files/pav-1.zip").apply { parentFile!!.mkdirs() }
            // Writes a zip with one entry, pav-1/pav.json, holding "{}".
            ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("pav-1/pav.json")); it.write("{}".toByteArray()) }
            // The size is read after use has closed the zip, so it is the finished file's length.
            File(feed, "files/pav-1-manifest.json").writeText("""{"assets": [{"filename": "pav-1.zip", "size": ${zip.length()}, "hash": ""}], "segments": []}""")
            // This is the play-along's descriptor at assetsUrl, and it names both the zip and the
            // manifest.
            File(feed, "files/pav-1").writeText("""{"assets": [{"src": "$url/pav-1.zip", "type": "zip"}], "assetManifestUrl": "$url/pav-1-manifest.json"}""")
        }

        /** What the engine's players (by id) were handed to play. */
        fun engineVideos(): Map<String, VideoPlayer.VideoData> = ObjectStore.getInstance().keys.filter { it.startsWith("UVP.videoData_") }
            .mapNotNull { key -> (ObjectStore.getInstance().get(key) as? VideoPlayer.VideoData)?.let { key.removePrefix("UVP.videoData_") to it } }
            .toMap()

        /** The texts that show on a screen, top to bottom. */
        fun texts(activity: Activity): List<String> = mutableListOf<String>().also { out ->
            collect(activity.window.decorView, out)
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.forEach { collect(it, out) }
            // Adds the latest Robolectric dialog, but only while it is showing; if it is also a
            // DialogFragment's dialog, its texts are collected twice.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
        }

        private fun collect(view: View, out: MutableList<String>) {
            // isShown is false when the view or any ancestor isn't visible, so hidden subtrees add
            // nothing.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            // Walks the children in child order, depth-first.
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }

        /** Draws the screen (Robolectric's native graphics) into a PNG file. */
        fun save(activity: Activity, file: File) {
            val root = activity.window.decorView
            // Bitmap.createBitmap rejects a zero width or height, which a decor view has before
            // layout, so each side is at least 1.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
