/*
 * Runs AbTestNotificationSenderImpl and AbTestNotificationWorker against a MockWebServer, with a
 * hand-built WorkManagerImpl whose executors run tasks on the calling thread. Visiting the active
 * test's screen makes the sender enqueue work. settle then acts as WorkManager would: it runs each
 * newly stored WorkSpec once through the worker factory, and that is when the POST reaches the
 * server. A fixed clock makes the startedAt field predictable. The SharedPreferences and the work
 * database outlive any one sender, so a new sender stands for a restart. The worker test feeds
 * input data directly to see which outcomes give success, failure or retry.
 */
package com.ralleria.android.neutron.abtesting.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.gson.JsonParser
import com.ralleria.android.neutron.abtesting.internal.proxy.ZonedDateTimeProxy
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.Tracker
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AbTestNotificationTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * This is a Retrofit client for the mock server, handed to every worker.
     */
    private lateinit var repository: AbTestingRepository
    private lateinit var workManager: WorkManagerImpl
    /**
     * Holds the ids of WorkSpecs that settle has already run. The database keeps finished entries,
     * so without this set each settle would run old work again.
     */
    private val ranWork = mutableSetOf<String>()
    private lateinit var prefs: SharedPreferences
    private lateinit var taskExecutor: DirectTaskExecutor
    /**
     * The only instant the fake clock ever returns; the expected startedAt string is this value in
     * ISO form.
     */
    private val fixedNow = ZonedDateTime.of(2026, 3, 1, 10, 15, 0, 0, ZoneOffset.UTC)

    private val test = AbTest(id = "42", screenName = "home", testGroup = "B", notificationToken = "token-42")

    @Before
    fun setUp() {
        // Binds to loopback on a free port, so server.url gives a reachable local address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        repository = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AbTestingRepository::class.java)

        // DirectExecutor runs tasks inline, so WorkManager's own bookkeeping is done before
        // enqueue returns and settle can read the database at once.
        val configuration = Configuration.Builder()
            .setExecutor(DirectExecutor)
            .setTaskExecutor(DirectExecutor)
            .build()
        taskExecutor = DirectTaskExecutor()
        // The last argument asks WorkManager for its in-memory test database, so stored work does
        // not outlive the test.
        val impl = WorkManagerImpl(context, configuration, taskExecutor, true)
        // setDelegate makes WorkManager.getInstance return this instance. tearDown clears it so
        // that it does not reach later tests.
        WorkManagerImpl.setDelegate(impl)
        workManager = impl
        prefs = context.getSharedPreferences("ab-test", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        server.shutdown()
    }

    /**
     * Each call builds a new sender over the same prefs and work manager, which is how the tests
     * act out a restart.
     */
    private fun sender(activeTest: AbTest?, notifyUrl: String = server.url("/notify").toString()): AbTestNotificationSenderImpl {
        val facade = object : ActiveAbTestFacade {
            val subject = BehaviorSubject.create<AbTest>()
            override val activeAbTest: Observable<AbTest> = subject
            override fun update(abTest: AbTest) = subject.onNext(abTest)
            // get() always returns the test passed in, whatever update emits; only the
            // activeAbTest stream follows updates.
            override fun get(): AbTest? = activeTest
        }
        val clock = object : ZonedDateTimeProxy() {
            override fun now(): ZonedDateTime = fixedNow
        }
        // The configuration lambda supplies only the notify URL, which is the server's /notify
        // unless a test passes another.
        return AbTestNotificationSenderImpl(facade, { AppConfiguration(abTestsNotifyUrl = notifyUrl) }, prefs, clock, workManager, Tracker())
    }

    /**
     * Runs the work the sender enqueued and that has not run yet, as WorkManager would once the device is
     * online, through the app's worker factory.
     */
    private fun settle() {
        // Runs the main-thread tasks that DirectTaskExecutor posted, so nothing is still pending
        // when the database is read.
        shadowOf(Looper.getMainLooper()).idle()
        val specs = workManager.workDatabase.workSpecDao()
        for (id in specs.allWorkSpecIds) {
            // add returns false for an id that already ran, and that id is skipped.
            if (!ranWork.add(id)) continue
            val spec = specs.getWorkSpec(id)
            // Every stored work must belong to the notification worker; any other enqueued work
            // fails the test.
            assertEquals(AbTestNotificationWorker::class.java.name, spec.workerClassName)
            val worker = AbTestNotificationWorker.Factory(repository).create(context, parameters(spec.input))
            // createWork is the worker's Rx entry point, and blockingGet waits for the HTTP call
            // to finish.
            assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet())
        }
    }

    /**
     * Gets a fresh random id each time, run attempt 0 and no worker factory, because the tests
     * construct workers themselves.
     */
    private fun parameters(input: Data) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
        DirectExecutor, taskExecutor, null, null, null
    )

    @Test
    fun visitingTheTestScreenPostsTheNotificationOnceForTheSameTest() {
        // One response is queued, matching the single POST this test expects.
        server.enqueue(MockResponse().setResponseCode(204))
        val sender = sender(test)

        sender.notifyScreenVisited("settings", null)
        settle()
        // Another screen than the test's own one must not cause a POST, even after settle.
        assertEquals("no post before the test's screen is visited", 0, server.requestCount)

        sender.notifyScreenVisited("home", null)
        settle()
        // takeRequest returns null after 5 seconds without a request, and !! turns that into a
        // failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/notify", request.path)
        val notification = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            .getAsJsonArray("notifications")[0].asJsonObject
        assertEquals("token-42", notification.get("notificationToken").asString)
        assertEquals("2026-03-01T10:15:00Z", notification.get("startedAt").asString)

        // the same test again, in this sender and in a new one (a restart), is not notified again
        sender.notifyScreenVisited("home", null)
        sender(test).notifyScreenVisited("home", null)
        settle()
        // The total is still 1: the repeat visit and the new sender both left the server alone.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aNewTestIsNotifiedAgain() {
        // Two responses are queued, one for each distinct test notified below.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))
        sender(test).notifyScreenVisited("home", null)
        settle()

        // A different id and token counts as a new test, so it is notified even though test 42
        // already was.
        sender(test.copy(id = "43", notificationToken = "token-43")).notifyScreenVisited("home", null)
        settle()

        assertEquals(2, server.requestCount)
        // Takes the first request off first, so that the second request's body can be checked.
        server.takeRequest()
        assertTrue(server.takeRequest().body.readUtf8().contains("token-43"))
    }

    /**
     * Puts the worker's input keys together directly, without the sender; url may be blank to test
     * that branch.
     */
    private fun runWorker(url: String?): ListenableWorker.Result {
        val input = Data.Builder()
            .putString("NOTIFICATION_TOKEN", "token-42")
            .putString("STARTED_AT", "2026-03-01T10:15:00Z")
            .putString("AB_TEST_NOTIFY_URL", url)
            .build()
        val params = parameters(input)
        return AbTestNotificationWorker(context, params, repository).createWork().blockingGet()
    }

    @Test
    fun workerFailsOnClientErrorsAndBlankUrlsAndRetriesOnServerErrors() {
        server.enqueue(MockResponse().setResponseCode(400))
        // A 400 client error gives failure, so the work is not tried again.
        assertEquals(ListenableWorker.Result.failure(), runWorker(server.url("/notify").toString()))

        server.enqueue(MockResponse().setResponseCode(503))
        // A 503 server error gives retry, so WorkManager would schedule the work again.
        assertEquals(ListenableWorker.Result.retry(), runWorker(server.url("/notify").toString()))

        assertEquals(ListenableWorker.Result.failure(), runWorker(" "))
        // Only the 400 and 503 runs made requests; the blank address ended the worker before any
        // call.
        assertEquals("a blank address is never called", 2, server.requestCount)
    }

    /**
     * Runs each command at once on the calling thread.
     */
    private object DirectExecutor : Executor {
        override fun execute(command: Runnable) = command.run()
    }

    /**
     * A TaskExecutor for WorkManager: background work runs inline one task after another through a
     * SerialExecutor, while main-thread work is posted to the Robolectric main looper. That posted
     * work only runs when settle idles the looper.
     */
    private class DirectTaskExecutor : TaskExecutor {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val serial = SerialExecutor(DirectExecutor)
        override fun postToMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }
        override fun getMainThreadExecutor(): Executor = Executor { postToMainThread(it) }
        override fun executeOnBackgroundThread(runnable: Runnable) = serial.execute(runnable)
        override fun getBackgroundExecutor(): SerialExecutor = serial
    }
}
