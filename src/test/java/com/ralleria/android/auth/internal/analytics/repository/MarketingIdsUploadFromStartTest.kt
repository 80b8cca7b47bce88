/*
 * Swaps the visitor-id provider inside the analytics wrapper's singleton by reflection, then
 * starts the whole app and waits until its main activity is reached. Once the app's unique upload
 * work exists, the test rebuilds that work from its stored WorkSpec (worker class name and input
 * data) and starts it directly. This way the test runs what the app persisted rather than a
 * request the test built. The provider field is read once when the test class is built and written
 * back in tearDown, so later tests in the same JVM get the SDK's provider again.
 */
package com.ralleria.android.auth.internal.analytics.repository

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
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
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The marketing ids as the started app hands them on: the analytics SDK's visitor id is stored and its
 * upload enqueued with WorkManager; the enqueued work, run through the app's own worker factory (WorkManager
 * does not run it here), puts the id to the auth server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class MarketingIdsUploadFromStartTest {

    // the Adobe SDK has no visitor id here: the test hands one in where the SDK would
    private val loader = Class.forName("com.quadafen.android.bento.adobeanalytics.wrapper.VisitorIdLoader")
    /**
     * The Kotlin object keeps its singleton in the static INSTANCE field, so get(null) reads it
     * without a receiver.
     */
    private val visitorIds = loader.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
    /**
     * The field is private, and isAccessible lets both the read below and the set calls in the
     * test and tearDown reach it.
     */
    private val provider = loader.getDeclaredField("marketingCloudIdProvider").apply { isAccessible = true }
    /**
     * This is the provider the SDK installed, kept so tearDown can restore it after the test
     * replaced it.
     */
    private val sdkProvider = provider.get(visitorIds)
    private lateinit var run: AppRun

    @After
    fun tearDown() {
        run.stop()
        // Restoring after run.stop() puts the SDK provider back once the app no longer runs.
        provider.set(visitorIds, sdkProvider)
    }

    @Test
    fun `the visitor id is uploaded by the work the app enqueues`() {
        // The fake provider is installed before AppRun is even constructed, so whatever the
        // starting app asks for gets this id.
        provider.set(visitorIds, { "mcid-4711" } as () -> String?)
        run = AppRun(File("stubs/localservers/feed"))
        run.launch()
        assertTrue(run.follow() is NogginMainActivity)

        val manager = WorkManager.getInstance(run.app) as WorkManagerImpl
        // Enqueueing happens some time after start, so run.await polls until the unique work name
        // has at least one entry.
        assertTrue(run.await { manager.getWorkInfosForUniqueWork(SEND_STORED_IDS_UNIQUE_JOB_ID).get().isNotEmpty() })
        // single() also fails the test if the app enqueued the unique work more than once.
        val work = manager.getWorkInfosForUniqueWork(SEND_STORED_IDS_UNIQUE_JOB_ID).get().single()
        // the work's stored request (its input data), read off the main thread as Room requires
        val spec = FutureTask { manager.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.also { Thread(it).start() }.get()
        // the started app's own worker factory (WorkManager keeps the configuration of the first Application in this JVM)
        val factory = run.app.workManagerConfiguration.workerFactory
        // The work's own id, input and tags are used with run attempt 0, and the app's factory is
        // passed in, so the worker sees what WorkManager would hand it.
        val parameters = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0,
            manager.configuration.executor, manager.workTaskExecutor, factory, null, null
        )
        // WorkManager's createWorkerWithDefaultFallback asks the given factory first and falls
        // back to building the class by reflection. The !! fails the test if neither gives a
        // worker.
        val worker = factory.createWorkerWithDefaultFallback(run.app, spec.workerClassName, parameters)!!
        // The bounded wait makes a hung upload fail after 10 seconds instead of blocking the test
        // run.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS))

        // single with a predicate also asserts that exactly one analyticsIds request reached the
        // auth server.
        val upload = run.authServer.received.single { it.path == "analyticsIds" }
        assertEquals("PUT", upload.method)
        assertEquals("mcid-4711", JsonParser.parseString(upload.body).asJsonObject.get("adobeMarketingCloudId").asString)
    }
}
