/*
 * Checks two web-page actions against a fake set of device downloads. GetDownloadItemsAction reads
 * every download from the fake PavFilesManager and passes them through a provider that hides
 * nothing. It answers by evaluating a window callback with a JSON array in a Robolectric WebView.
 * DeleteDownloadItemsAction passes ids to delete and answers with a status string. Each test runs
 * an action, idles the main looper so the posted script runs, and then reads the last script the
 * WebView's shadow recorded.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads

import android.os.Looper
import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.DeleteDownloadItemsAction
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.GetDownloadItemsAction
import com.ralleria.android.neutron.webapi.internal.dependencies.JsonDependencies
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutorImpl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The grown-ups downloads page lists the downloaded play-alongs and e-books and deletes them.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsPageTest {

    /**
     * Robolectric's shadow of this view records evaluated scripts, and lastJs reads them back;
     * JUnit builds a new test instance per method, so each test gets its own view and executor.
     */
    private val webView = WebApiIntegratingView(RuntimeEnvironment.getApplication())
    private val jsExecutor = JsExecutorImpl(webView)

    /** The downloads on the device, as the download manager keeps them. */
    private class Downloads(private val items: List<DownloadItem>) : PavFilesManager {
        // Each subscribed delete appends its ids and userTriggered flag in call order, so a test
        // can check both what was deleted and how the deletion was flagged.
        val deleted = mutableListOf<Pair<List<String>, Boolean>>()

        // Ignores the search criteria and the update flag and always yields the fixed list, so any
        // filtering seen in the result comes from the action or the visibility provider.
        override fun getAllDownloads(
            searchCriteria: PavFilesManager.DownloadItemSearchCriteria,
            updateIncompleteData: Boolean
        ): Single<List<DownloadItem>> = Single.just(items)

        // The record is only added when the Completable is subscribed, so an action that builds
        // the Completable but never subscribes leaves deleted empty.
        override fun delete(ids: List<String>, userTriggered: Boolean): Completable =
            Completable.fromAction { deleted += ids to userTriggered }

        override fun registerDownload(metaData: VideoGame, downloadConfig: DownloadConfig) = unused()
        override fun getDownloadsMetadata(): Observable<List<DownloadItemMetadata>> = unused()
        override fun getDownloadState(downloadItemId: String): Observable<DownloadState> = unused()
        override fun getDownloadErrors(downloadItemId: String): Observable<DownloadState.Error> = unused()
        override fun observeErrors(): Observable<DownloadState.Error> = unused()
        override fun markForDelete(ids: List<String>): Completable = unused()
        override fun getDownloadConfig(downloadItemId: String): Maybe<DownloadConfig> = unused()
        override fun deleteAllUnfinished(): Completable = unused()
        override fun deleteAll(): Completable = unused()
        override fun getDownloadedPavsCount(): Single<Int> = unused()

        // The Nothing return type lets one helper stand in for every return type; a call from the
        // code under test fails the test with this message.
        private fun unused(): Nothing = throw UnsupportedOperationException("not used by the downloads page")
    }

    /**
     * Hands back every item and every metadata entry unchanged, so no item in these tests is
     * dropped for visibility.
     */
    private object AllVisible : UserVisibleDownloadsProvider {
        override fun visibleMetadataOnly(metadataList: List<DownloadItemMetadata>) = Single.just(metadataList)
        override fun visibleDownloadItemsOnly(downloadItems: List<DownloadItem>) = downloadItems
    }

    /**
     * Fields are derived from the state's id and the title; for example, id "a" with title "Dance"
     * gives mgid "mgid:a", parentId "p-a" and parentTitle "Series of Dance", which the first test
     * expects back as seriesName, with the short title as episodeName.
     */
    private fun item(state: DownloadState, type: EntityType, title: String) = DownloadItem(
        state,
        DownloadItemMetadata(
            id = state.id, entityType = type, imageUrlRatio1To1 = "img/${state.id}", shortTitle = title,
            title = "$title (long)", mgid = "mgid:${state.id}", contentRating = ContentRating(),
            parentTitle = "Series of $title", parentId = "p-${state.id}", downloadConfig = DownloadConfig.Prefetch
        )
    )

    /**
     * Only the most recently evaluated script is returned, so each test must read it right after
     * the action it checks.
     */
    private fun lastJs(): String = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun `the page gets the finished and running downloads, without failed or removed ones`() {
        // The three states cover the cases: Paused "a" must come back as DOWNLOADING, Downloaded
        // "b" as DOWNLOADED, and Deleted "c" must not appear at all.
        val downloads = Downloads(
            listOf(
                item(DownloadState.Paused("a", 100L, 40, "/a"), EntityType.PAV, "Dance"),
                item(DownloadState.Downloaded("b", 200L, 100, "/b"), EntityType.EBOOK, "Story"),
                item(DownloadState.Deleted("c", 300L, 100, "/c"), EntityType.PAV, "Gone")
            )
        )

        GetDownloadItemsAction(jsExecutor, JsonDependencies.createMoshiEntityFlattenerFactory(), downloads, AllVisible)
            .execute("onItems")
        // The assertions below rely on the callback posted to the main looper having run, which
        // idling the looper ensures.
        shadowOf(Looper.getMainLooper()).idle()

        val js = lastJs()
        // Strips the window.onItems('...') wrapper and undoes the quote escaping inside the
        // single-quoted argument; the test titles hold no quotes or backslashes, so this alone
        // yields parseable JSON.
        val json = js.removePrefix("window.onItems('").removeSuffix("')").replace("\\\"", "\"")
        val items = JSONArray(json)
        // Two entries in source order: the paused item first, then the downloaded one.
        assertEquals(2, items.length())
        with(items.getJSONObject(0)) {
            assertEquals("a", getString("id"))
            assertEquals("PAV", getString("type"))
            assertEquals("DOWNLOADING", getString("status"))
            // The expected 100 is the Long passed as the second argument to Paused, not the 40
            // that follows it.
            assertEquals(100L, getLong("totalSizeInBytes"))
            assertEquals("Series of Dance", getString("seriesName"))
            assertEquals("Dance", getString("episodeName"))
        }
        with(items.getJSONObject(1)) {
            assertEquals("EBOOK", getString("type"))
            assertEquals("DOWNLOADED", getString("status"))
        }
        // Searches the whole script, so the deleted item's title must appear nowhere in it.
        assertFalse(js.contains("Gone"))
    }

    @Test
    fun `the page deletes downloads as the user's own request`() {
        // An empty list is enough because deletion never reads the downloads list.
        val downloads = Downloads(emptyList())

        DeleteDownloadItemsAction(jsExecutor, downloads).execute("onDeleted", listOf("a", "b"))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call, carrying both ids in the given order with userTriggered true.
        assertEquals(listOf(listOf("a", "b") to true), downloads.deleted)
        assertEquals("window.onDeleted('SUCCESS')", lastJs())
    }
}
