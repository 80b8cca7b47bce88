/*
 * Checks under Robolectric that data binding resolves BR id names through both the app mapper and
 * the shared module mappers.
 */
package androidx.databinding

import com.sybenia.shared.android.databinding.BR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MergedMapperTest {

    @Test
    fun dataBindingFindsTheAppMapperAndTheSharedModuleMappers() {
        // DataBindingUtil loads androidx.databinding.DataBinderMapperImpl by name; the names of BR
        // ids come from the module mappers added to it.
        assertEquals("selected", DataBindingUtil.convertBrIdToString(BR.selected))
        assertEquals("visibleOrGone", DataBindingUtil.convertBrIdToString(BR.visibleOrGone))
        // An id that no mapper knows yields null instead of throwing.
        assertEquals(null, DataBindingUtil.convertBrIdToString(10_000))
    }
}
