/*
 * Shows that an ActivityCreator companion builds an Intent aimed at its own activity class and
 * carrying one argument. It also shows that argument(activity) reads the same value back from an
 * activity started with that Intent.
 */
package com.ralleria.android.neutron.commons.utils

import android.app.Activity
import android.graphics.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityCreatorTest {

    class PointActivity : Activity() {
        /**
         * The companion object is itself the creator, so createIntent and argument are called on
         * the activity's class name.
         */
        companion object : ActivityCreator<Point>(PointActivity::class)
    }

    @Test
    fun theIntentStartsTheActivityWithTheArgumentItReadsBack() {
        val intent = PointActivity.createIntent(RuntimeEnvironment.getApplication(), Point(3, 4))

        assertEquals(PointActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PointActivity::class.java, intent).create().get()
        assertEquals(Point(3, 4), PointActivity.argument(activity))
    }
}
