/*
 * Starts the app with AppRun over the shipped feed folder and checks three paths from home: the
 * navbar's e-book space, the show carousel and a deep link that opens the player. home() runs
 * launch, then follow, and asserts the home activity before returning its navigation view. Each
 * test gets its own AppRun, which is stopped after it.
 */
package com.ralleria.android.neutron.kids.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.contentblocks.ContainerActivity
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBinding
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.navbar.databinding.NavbarPropertyItemBinding
import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The home screen's navbar spaces and carousel, and a deep link of the app's scheme, from the started app
 * against the feed folder that ships in stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class HomeSpacesAndDeepLinksTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own servers; the shipped
     * folder is used as is, without a copy.
     */
    private val run = AppRun(File("stubs/localservers/feed"))

    @After
    fun tearDown() = run.stop()

    private fun home(): View {
        run.launch()
        val home = run.follow()
        assertTrue(home is NogginMainActivity)
        return home!!.findViewById(R.id.navigation)
    }

    /**
     * Gathers every data binding in the tree depth-first, the view's own binding first.
     */
    private fun bindings(view: View): List<Any> =
        listOfNotNull<Any>(DataBindingUtil.getBinding(view)) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bindings(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun theEbookSpaceOpensWithItsTiles() {
        // Taps the navbar's e-book item.
        home().findViewById<View>(R.id.ebooks)!!.performClick()

        // The space opens as a new activity, which follow picks up.
        val space = run.follow()
        assertTrue(space is ContainerActivity)
        // the e-book module's books, as tiles under the row of downloaded e-books
        fun books() = bindings(space!!.window.decorView).filterIsInstance<ContentblocksContainerVideoGameTileBinding>()
            .mapNotNull { it.viewModel?.coreModel?.title }
        // Waits up to 10 s, and other tiles may show beside the two books.
        assertTrue(run.await { books().containsAll(listOf("Book Tale", "Book Rhyme")) })
    }

    @Test
    fun theCarouselShowsTheNavigationFeedsShows() {
        val carousel = home().findViewById<RecyclerView>(R.id.properties)!!

        // Only attached cells count as children, so at least two must be laid out.
        assertTrue(run.await { carousel.childCount >= 2 })
        val titles = (0 until carousel.childCount).map {
            DataBindingUtil.getBinding<NavbarPropertyItemBinding>(carousel.getChildAt(it))!!.viewModel!!.title
        }
        // each cell is one of the two shows: no blank cell
        assertEquals(setOf("Otter Harbour", "Lantern Friends"), titles.toSet())
        // a show opens its screen
        carousel.getChildAt(titles.indexOf("Otter Harbour")).performClick()
        assertTrue(run.follow() is ContainerActivity)
    }

    @Test
    fun aDeepLinkToAVideoOpensThePlayerOverHome() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kids://content/mgid:kids:video:vid-owl"))
        // the system hands the app's links to the splash screen
        val resolved = run.app.packageManager.queryIntentActivities(link.setPackage(run.app.packageName), 0)
        assertEquals(SplashActivity::class.java.name, resolved.single().activityInfo.name)

        run.launch(link.data!!)

        // home, and the player started over it
        val next = listOf(run.follow(20_000), run.follow())
        assertEquals(setOf(NogginMainActivity::class.java, VideoActivity::class.java), next.map { it?.javaClass }.toSet())
    }
}
