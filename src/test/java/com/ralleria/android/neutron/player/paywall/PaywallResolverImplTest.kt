/*
 * Feeds VideoItems through PaywallResolverImpl.bindPaywall from a subject and watches what comes
 * out and how often paywallEvent fires. It runs first with an unauthorized repository, then with
 * an authorized one. LiveData runs synchronously through a replaced ArchTaskExecutor, which is set
 * before observers are added and cleared after each test.
 */
package com.ralleria.android.neutron.player.paywall

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.quadafen.playplex.domain.model.EntityType
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Which videos the paywall holds back: for a user without access, a locked video (and any video that
 * follows a free one) waits until the paywall is passed; for a user with access nothing waits.
 */
class PaywallResolverImplTest {

    /**
     * authorized is read on every call, so flipping it later changes what later checks see.
     */
    private class Repository(var authorized: Boolean) : AuthCheckInfoRepository {
        override fun isLatestAuthCheckInfoAuthorized() = authorized
        override fun wasAccountEverAuthorized(accountId: String) = false
        override var latestAuthCheckInfo: AuthCheckInfo =
            AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = null, cobranding = null)
    }

    /**
     * The sixth argument is isAuthRequired, which these tests call locked; the title repeats the
     * mgid.
     */
    private fun video(mgid: String, locked: Boolean) =
        VideoItem(mgid, "series-1", "mgid:series-1", mgid, "", locked, EntityType.EPISODE)

    /**
     * Counts paywallEvent emissions from the observer added in resolver.
     */
    private var paywallShown = 0

    @Before
    fun runLiveDataInPlace() {
        // Runs LiveData work in place and reports the main thread, so observeForever works on a
        // plain JVM test thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun restore() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * The observer is never removed; each resolver lives for one test only.
     */
    private fun resolver(repository: Repository) = PaywallResolverImpl(repository).also { resolver ->
        resolver.paywallEvent.observeForever { paywallShown++ }
    }

    @Test
    fun lockedVideosWaitForThePaywallOnlyWithoutAccess() {
        val repository = Repository(authorized = false)
        val resolver = resolver(repository)
        val videos = PublishSubject.create<VideoItem>()
        // Observable.wrap turns the returned source into an Observable, so test can record its
        // values.
        val played = Observable.wrap(resolver.bindPaywall(videos)).test()

        videos.onNext(video("free-1", locked = false))
        played.assertValues(video("free-1", false))
        assertEquals(0, paywallShown)

        videos.onNext(video("locked-1", locked = true))
        // Still one value: the locked video is held, and the paywall event has fired once.
        played.assertValueCount(1)
        assertEquals(1, paywallShown)
        // Passing the paywall releases the held video as the second value.
        resolver.handlePaywallPassed()
        played.assertValueAt(1, video("locked-1", true))

        // A free video after the locked one passes; the stream ends without an error.
        videos.onNext(video("free-2", locked = false))
        played.assertValueAt(2, video("free-2", false))
        videos.onComplete()
        played.assertComplete().assertNoErrors()

        // With access, a locked video plays at once.
        repository.authorized = true
        val withAccess = PaywallResolverImpl(repository)
        val playedWithAccess = Observable.wrap(withAccess.bindPaywall(Observable.just(video("locked-2", true)))).test()
        playedWithAccess.assertValues(video("locked-2", true))
    }
}
