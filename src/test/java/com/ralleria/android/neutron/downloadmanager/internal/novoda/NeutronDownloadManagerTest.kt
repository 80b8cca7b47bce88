/*
 * Builds a full download manager and drives it against a local MockWebServer that answers 404 for
 * any path under /missing, only a Content-Length header for HEAD, and the fixed body otherwise.
 * Each test subscribes to a state or error stream, schedules or runs work, then uses idleUntil to
 * pump the main looper until the expected event arrives. The server and the body bytes are shared
 * by every test in a run. setUp starts the server and builds the manager; the storage-limit test
 * replaces the manager after changing the limit.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ralleria.android.neutron.commons.downloads.DownloadAttemptsFilter
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.commons.utils.StatFsFactory
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityEntity
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig
import com.ralleria.android.neutron.downloadmanager.internal.DownloadBatchFactory
import com.ralleria.android.neutron.downloadmanager.internal.DownloadInitializationUseCaseImpl
import com.ralleria.android.neutron.downloadmanager.internal.DownloadsMonitorImpl
import com.ralleria.android.neutron.downloadmanager.internal.ErrorMonitoringInterceptor
import com.ralleria.android.neutron.downloadmanager.internal.FileDownloader
import com.ralleria.android.neutron.downloadmanager.internal.NotificationIconProvider
import com.ralleria.android.neutron.downloadmanager.internal.storage.DownloadStorageSettingsImpl
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules
import com.ralleria.android.neutron.downloadmanager.internal.storage.StorageRootFactory
import com.ralleria.android.neutron.downloadmanager.internal.zip.UnpackUseCaseImpl
import com.ralleria.android.neutron.downloadmanager.internal.zip.ZipUtilsImpl
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadUrlsProcessor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.zip.UnpackStrategy
import com.ralleria.android.retrofit.NoCacheHttpClientFactory
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The app's download manager, built as its Dagger module builds it (OkHttp client with the batch
 * error and content-length interceptors, storage rules, queue, library), downloading from a local
 * server on 127.0.0.1 into the app's files folder.
 */
@RunWith(RobolectricTestRunner::class)
class NeutronDownloadManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * 65,536 bytes; byte i holds i mod 251, so index 251 is 0 and index 300 is 49, and bytes that
     * are reordered or lost make assertArrayEquals fail.
     */
    private val fileBody = ByteArray(64 * 1024) { (it % 251).toByte() }
    /**
     * Passed to the manager as its connectivity changes; no test emits on it.
     */
    private val connectivity = PublishSubject.create<ConnectivityChangeEvent>()
    private lateinit var manager: NeutronDownloadManager

    @Before
    fun setUp() {
        // 1 GB free on the files folder's file system (4 KB blocks).
        ShadowStatFs.registerStats(context.filesDir, 262_144, 262_144, 262_144)
        // The cases are checked in order, so a HEAD request to a /missing path also gets the 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/missing") -> MockResponse().setResponseCode(404)
                // The HEAD answer carries the same size that pavPackage gives as the expected
                // size.
                request.method == "HEAD" -> MockResponse().setHeader("Content-Length", fileBody.size)
                else -> MockResponse().setBody(okio.Buffer().write(fileBody))
            }
        }
        // Port 0 lets the system choose a free port; server.url() then builds URLs that use it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        manager = createManager()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun downloadIsQueuedProgressesAndFinishesWithTheFileSaved() {
        // Subscribing before scheduling keeps the first emitted state, which the test asserts is
        // Queued.
        val states = manager.downloadStatesObservable().test()

        // test() subscribes to the returned source; its own result is not asserted, only the
        // states it produces.
        manager.scheduleDownload(pavPackage("pav-1", "/pav/pav.zip")).test()
        idleUntil { states.values().any { it is DownloadState.Downloaded } }

        val mine = states.values().filter { it.id == "pav-1" }
        assertTrue(mine.first() is DownloadState.Queued)
        // The range 1..99 leaves out 0 and 100, so at least one real intermediate progress update
        // must be seen.
        assertTrue(mine.any { it is DownloadState.Downloading && it.percentageDownloaded in 1..99 })
        val done = mine.last() as DownloadState.Downloaded
        // The package folder is filesDir joined with the package id, and the file inside it keeps
        // the last segment of the URL.
        assertEquals(File(context.filesDir, "pav-1").path, done.localDirectoryPath)
        assertArrayEquals(fileBody, File(done.localDirectoryPath, "pav.zip").readBytes())
    }

    @Test
    fun downloadedItemIsListedAndDeletedWithItsFolder() {
        val states = manager.downloadStatesObservable().test()
        manager.scheduleDownload(pavPackage("pav-2", "/pav/pav.zip")).test()
        idleUntil { states.values().any { it is DownloadState.Downloaded } }

        val listed = await(manager.getAllDownloads())
        assertEquals(listOf("pav-2"), listed.map { it.id })
        assertTrue(listed.single() is DownloadState.Downloaded)

        manager.delete(listOf("pav-2")).test()
        // The Deleted state and the removal of the folder are waited for separately, so neither is
        // assumed to come with the other.
        idleUntil { states.values().any { it is DownloadState.Deleted && it.id == "pav-2" } }
        idleUntil { !File(context.filesDir, "pav-2").exists() }
        assertTrue(await(manager.getAllDownloads()).isEmpty())
    }

    @Test
    fun refusedFileEndsAsAnErrorCarryingTheServersCode() {
        val errors = manager.batchErrorObservable().test()

        // The /missing prefix makes the dispatcher answer 404.
        manager.scheduleDownload(pavPackage("pav-3", "/missing/pav.zip")).test()
        idleUntil { errors.values().isNotEmpty() }

        assertEquals("pav-3", errors.values().first().id)
        assertEquals(404, errors.values().first().responseCode)
    }

    @Test
    fun fileFetchedAtOnceThatTheServerRefusesFailsAndIsNotSaved() {
        val file = File(context.filesDir, "pav-5.png")

        // downloadNow fetches a single URL straight to the given path, outside the package queue.
        val download = manager.downloadNow(server.url("/missing/pav-5.png").toString(), file.path).test()

        // await returns false if the download has not terminated within 10 seconds, which fails
        // the assertion.
        assertTrue(download.await(10, TimeUnit.SECONDS))
        download.assertError(IOException::class.java)
        assertFalse(file.exists())
    }

    @Test
    fun batchLargerThanTheStorageLimitFailsWithTheLimitCause() {
        // The manager is rebuilt after the limit is updated, so its storage settings and rules are
        // created after the change.
        DownloadStorageSettingsImpl.create(context, NeutronDownloadsDirectory(context, StatFsFactory()))
            .updateLimit(1024)
        manager = createManager()
        val states = manager.downloadStatesObservable().test()

        manager.scheduleDownload(pavPackage("pav-4", "/pav/pav.zip")).test()
        idleUntil { states.values().any { it is DownloadState.Error } }

        // single() also checks that exactly one Error state was emitted.
        val error = states.values().filterIsInstance<DownloadState.Error>().single()
        assertEquals(DownloadFailureCause.SETTINGS_STORAGE_LIMIT_EXCEEDED, error.cause)
        // No partial file may be left in the package folder.
        assertFalse(File(context.filesDir, "pav-4/pav.zip").exists())
    }

    @Test
    fun failureReportedToTheMonitorStaysListedForItsItem() {
        // The monitor wraps the manager directly; its unpack strategy completes at once, so
        // nothing is really unpacked.
        val monitor = DownloadsMonitorImpl(manager, UnpackUseCaseImpl(ZipUtilsImpl(), object : UnpackStrategy {
            override fun unpack(path: String) = Completable.complete()
        }), ZipUtilsImpl())
        val error = DownloadState.Error("pav-6", 0L, 0, "")

        // The item is initialized before it fails, as the manager would report it.
        monitor.onAssetsDownloadInitialized("pav-6")
        monitor.onDownloadFailed("pav-6", error)

        assertEquals(listOf<DownloadState>(error), await(monitor.getAllDownloads()))
        // assertValue needs exactly one value, so a new subscriber gets only the stored error,
        // straight away.
        monitor.downloadStatesObservable().test().assertValue(error)
    }

    private fun pavPackage(id: String, path: String): DownloadPackage {
        val url = server.url(path).toString()
        // Maps the single URL to the body's size, which matches the Content-Length served for
        // HEAD.
        return DownloadPackage(id, DownloadConfig.UserInitialized, id, listOf(url), urlsToExpectedSizes = mapOf(url to fileBody.size.toLong()))
    }

    /**
     * Wires the parts by hand: the one ErrorMonitoringInterceptor goes into the HTTP client
     * factory and in as batchErrorMonitor, which links HTTP failures to batchErrorObservable, and
     * one SingletonDisposables is shared by the rules and the factory.
     */
    private fun createManager(): NeutronDownloadManager {
        val disposables = SingletonDisposables()
        val directory = NeutronDownloadsDirectory(context, StatFsFactory())
        val rules = NeutronStorageRequirementRules(
            DownloadStorageSettingsImpl.create(context, directory), StatFsFactory(), disposables
        )
        val errorMonitor = ErrorMonitoringInterceptor()
        // Every client from this factory gets the same two interceptors, including both
        // FileDownloader clients.
        val httpClientFactory = NoCacheHttpClientFactory(listOf(errorMonitor, MissingContentLengthWorkaroundInterceptor()))
        // The library reports through a Handler on the main looper, which is why idleUntil idles
        // that looper.
        val holder = NovodaDownloadManagerHolder(
            context, Handler(Looper.getMainLooper()), NotificationIconProvider(DownloadManagerConfig(1, 2)), rules, httpClientFactory
        )
        val storageRootHolder = StorageRootHolder(directory)
        val initialization = DownloadInitializationUseCaseImpl(
            holder,
            DownloadBatchFactory(StorageRootFactory(context, storageRootHolder.storageRoot)),
            FileDownloader(httpClientFactory.createOkHttpClient(context)),
            object : DownloadUrlsProcessor {
                // URL processing completes at once and leaves the URLs unchanged.
                override fun process(downloadPackageId: String, urls: Collection<String>) = Completable.complete()
            },
            DownloadAttemptsFilter.NONE
        )
        return NeutronDownloadManagerFactory.create(
            downloadsDirectory = directory,
            connectivityManager = object : NeutronConnectivityManager {
                override val connectivityChanges = connectivity
            },
            storageRequirementRules = rules,
            batchErrorMonitor = errorMonitor,
            downloadScheduler = DownloadScheduler(InMemoryPriorityDao()),
            fileFactory = FileWrapper.Factory(),
            disposables = disposables,
            simpleFileDownloader = FileDownloader(httpClientFactory.createOkHttpClient(context)),
            novodaDownloadManagerHolder = holder,
            downloadInitializationUseCase = initialization,
            storageRootHolder = storageRootHolder
        )
    }

    /** Runs the main looper (where the library reports) until the condition holds, for up to 10 s. */
    private fun idleUntil(condition: () -> Boolean) {
        // Deadline 10 seconds from the call; a condition that is already true returns before any
        // idling.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException with "timed out", which fails the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks queued on the main looper, where the library posts its callbacks.
            shadowOf(Looper.getMainLooper()).idle()
            // Leaves time for the download threads to make progress between passes.
            Thread.sleep(5)
        }
    }

    private fun <T : Any> await(single: Single<T>): T {
        val observer: TestObserver<T> = single.test()
        // Stops waiting on either a value or an error.
        idleUntil { observer.valueCount() > 0 || observer.errorCount() > 0 }
        // If the Single failed there is no value, and single() throws instead of returning.
        return observer.values().single()
    }

    /** The queue table, kept in memory: highest priority first, then oldest. */
    private class InMemoryPriorityDao : DownloadPackagePriorityDao {
        /**
         * Keyed by package id, so saving an id a second time replaces its row.
         */
        private val rows = mutableMapOf<String, DownloadPackagePriorityEntity>()

        /**
         * Every access holds the map's lock, since the Rx sources may run on any thread.
         */
        override fun save(entity: DownloadPackagePriorityEntity) = Completable.fromAction { synchronized(rows) { rows[entity.id] = entity } }

        override fun getItemsInPriorityOrder() = Single.fromCallable {
            // Rows with priorities 2 and 1 come out with 2 first; rows with equal priority come
            // out with the smaller timestamp first.
            synchronized(rows) { rows.values.sortedWith(compareByDescending<DownloadPackagePriorityEntity> { it.priority }.thenBy { it.timestamp }) }
        }

        override fun removeItemById(id: String) = Completable.fromAction { synchronized(rows) { rows.remove(id) } }

        /**
         * Ids not present are skipped without error.
         */
        override fun removeItemByIds(ids: List<String>) = Completable.fromAction { synchronized(rows) { ids.forEach { rows.remove(it) } } }

        override fun removeAll() = Completable.fromAction { synchronized(rows) { rows.clear() } }
    }
}
