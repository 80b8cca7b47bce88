/*
 * Checks how the badge view model turns unread counts into a visibility flag and a text. Counts go
 * into a BehaviorSubject that the view model reads as the provider's stream. After each count the
 * main looper is drained, and then both values are read.
 */
package com.ralleria.android.neutron.helpshift.internal

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HelpshiftBadgeViewModelImplTest {

    @Test
    fun theBadgeShowsUnreadMessagesUpToNineAndHidesWithNone() {
        val counts = BehaviorSubject.create<Int>()
        val viewModel = HelpshiftBadgeViewModelImpl(object : HelpshiftNotificationsCountProvider {
            override val notificationsCount: Subject<Int> = counts
        })
        val seen = mutableListOf<Pair<Boolean?, String?>>()
        // Empty observers keep both LiveData active, so any value derived from the count stream
        // stays current.
        viewModel.badgeText.observeForever { }
        viewModel.badgeVisibility.observeForever { }

        for (count in listOf(0, 3, 9, 12)) {
            counts.onNext(count)
            // Runs the work posted to the main thread, so the reads below see this count.
            ShadowLooper.idleMainLooper()
            seen += viewModel.badgeVisibility.value to viewModel.badgeText.value
        }

        // A count of zero hides the badge and leaves its text empty, while any count above nine,
        // such as 12, shows "9+".
        assertEquals(listOf(false to "", true to "3", true to "9", true to "9+"), seen)
    }
}
