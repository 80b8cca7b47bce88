/*
 * Checks when the home view model reports its page view, using a TestScheduler installed as
 * RxJava's computation scheduler. Focus changes are fed in with virtual time advanced between
 * them. The first focus and a 500 ms loss followed by regaining focus must report nothing. A 2 s
 * loss followed by regaining focus must report once, with home page info.
 */
package com.ralleria.android.neutron.kids.library.internal.home

import android.app.Application
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.HomePageInfo
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The home screen's page view is reported again when its window gets the focus back after a real
 * loss (a dialog over it closed), not for the first focus nor for a short flicker.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageViewViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Virtual time: delays in the view model run only when the test advances it.
     */
    private val scheduler = TestScheduler()
    private val reports = mutableListOf<PageViewReport>()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun focusRegainedAfterASettledLossReportsTheHomePageOnce() {
        // Set before the view model is built, so the computation scheduler it asks for is the test
        // one.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val viewModel = HomePageViewViewModel(app, OnStartStopDestroyLifecycleDetector(app), object : PageViewReporter {
            override fun firePageView(pageViewReport: PageViewReport) {
                reports += pageViewReport
            }
        })

        // First focus, then a 500 ms loss and a regain: the flicker case.
        viewModel.reportPageFocus(true)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        viewModel.reportPageFocus(false)
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        viewModel.reportPageFocus(true)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue("first focus and a flicker report nothing", reports.isEmpty())

        // A 2 s loss before regaining focus: the settled case, which must give the single report.
        viewModel.reportPageFocus(false)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        viewModel.reportPageFocus(true)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)

        assertEquals(1, reports.size)
        assertTrue(reports.single().pageInfo is HomePageInfo)
    }
}
