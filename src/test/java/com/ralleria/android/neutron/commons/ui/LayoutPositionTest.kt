/*
 * Checks Position.isFirst and Position.isLast, which take an index and an item count. Index 0 is
 * first, and the index one below the count is last; for 3 items that is index 2.
 */
package com.ralleria.android.neutron.commons.ui

import com.ralleria.android.neutron.commons.utils.Position
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LayoutPositionTest {

    @Test
    fun firstAndLastFollowTheItemCount() {
        assertTrue(Position.isFirst(0, 3))
        assertFalse(Position.isFirst(1, 3))
        assertTrue(Position.isLast(2, 3))
        assertFalse(Position.isLast(1, 3))
        // A single item is both first and last.
        assertTrue(Position.isFirst(0, 1) && Position.isLast(0, 1))
    }
}
