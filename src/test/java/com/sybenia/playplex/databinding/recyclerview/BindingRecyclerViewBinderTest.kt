/*
 * Checks that BindingRecyclerViewBinder, applied with the _bind extension, gives a RecyclerView an
 * adapter that inflates items through data binding, binds them by variable id and diffs them on
 * update. A handwritten ViewDataBinding and DataBinderMapper for simple_list_item_1 are added once
 * per class to data binding's static merged mapper, so inflating that layout yields
 * TextItemBinding. The shownTexts helper forces measure and layout so that child views exist to be
 * read. The shared bound list collects onBound calls across tests, so each test that reads it
 * clears it first.
 */
package com.sybenia.playplex.databinding.recyclerview

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.android.neutron.bindableadapter.SingleViewTypeHandler
import com.sybenia.shared.android.databinding.IntBindingConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Items are shown with the framework's simple_list_item_1 layout through a binding class written
 * like a generated one, which the test registers with data binding's merged mapper.
 */
@RunWith(RobolectricTestRunner::class)
class BindingRecyclerViewBinderTest {

    /**
     * No component and zero local fields are given to the base class, so this binding observes no
     * fields of its own.
     */
    class TextItemBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
        private var text: Any? = null
        private var dirty = true

        /**
         * Accepts only BR.viewModel and returns false for any other id. It stores the value and
         * requests a rebind, and executeBindings later writes the value to the TextView.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            if (variableId != BR.viewModel) return false
            text = value
            dirty = true
            requestRebind()
            return true
        }

        /**
         * Clears dirty so that hasPendingBindings turns false; the root is the TextView of
         * simple_list_item_1, and a null value leaves it with null text.
         */
        override fun executeBindings() {
            dirty = false
            (root as TextView).text = text?.toString()
        }

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

        /**
         * Marks the binding dirty again so a full rebind happens on the next pass.
         */
        override fun invalidateAll() {
            dirty = true
            requestRebind()
        }

        override fun hasPendingBindings() = dirty
    }

    class TextItemMapper : DataBinderMapper() {
        /**
         * Only single-view inflation of LAYOUT is served; every other layout gets null, leaving it
         * to the other mappers in the merged mapper.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == LAYOUT) TextItemBinding(view) else null

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    /**
     * The id defaults to 0 and matters only to the second test's identity check; the bindable item
     * is the text, which the binding writes into the TextView.
     */
    data class TextItem(val text: String, val id: Int = 0) : BindableAdapterItem {
        override val layoutId = LAYOUT
        override val bindingId = BR.viewModel
        override val bindableItem = text
        /**
         * Appends text@position to the shared bound list, so the tests can see which items were
         * bound and where.
         */
        override fun onBound(adapterPosition: Int) {
            bound += "$text@$adapterPosition"
        }
    }

    private fun RecyclerView.shownTexts(): List<String> {
        // An exact 480 by 2000 pixel size leaves room for every item these tests use, so
        // childCount equals the number of items.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    private fun newRecyclerView() = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        // Without an item animator, changes apply with no animation, so a layout pass right after
        // a new list shows the final views.
        itemAnimator = null
    }

    @Test
    fun theBinderInflatesEachItemThroughItsBindingAndReportsBoundPositions() {
        bound.clear()
        val recyclerView = newRecyclerView()
        val positions = mutableListOf<Int>()
        val binder = BindingRecyclerViewBinder<TextItem>(SingleViewTypeHandler())

        // The consumer receives each bound position, and the test expects 0 and then 1.
        recyclerView._bind(binder, listOf(TextItem("one"), TextItem("two")), IntBindingConsumer { positions += it })

        assertEquals(listOf("one", "two"), recyclerView.shownTexts())
        assertEquals(listOf(0, 1), positions)
        assertEquals(listOf("one@0", "two@1"), bound)
        assertTrue((recyclerView.getChildViewHolder(recyclerView.getChildAt(0)) as BindingRecyclerViewItemViewHolder<*, *>).binding is TextItemBinding)
    }

    @Test
    fun aNewListReusesTheAdapterAndOnlyChangedItemsAreRebound() {
        bound.clear()
        val recyclerView = newRecyclerView()
        // Items with the same id count as the same item, and their contents match when their texts
        // are equal. Against the new list, "a" is unchanged, "b" becomes "B" and "c" is new, so
        // only positions 1 and 2 should be rebound.
        val binder = BindingRecyclerViewBinder<TextItem>(
            areItemsTheSame = { old: TextItem, new: TextItem, _: Int, _: Int -> old.id == new.id },
            isContentTheSame = { old: TextItem, new: TextItem, _: Int, _: Int -> old.text == new.text }
        )
        recyclerView._bind(binder, listOf(TextItem("a", 1), TextItem("b", 2)), null)
        recyclerView.shownTexts()
        val adapter = recyclerView.adapter
        // Cleared after the first layout so that only the rebinds caused by the second list are
        // counted.
        bound.clear()

        recyclerView._bind(binder, listOf(TextItem("a", 1), TextItem("B", 2), TextItem("c", 3)), null)

        assertEquals(listOf("a", "B", "c"), recyclerView.shownTexts())
        // The same adapter object must remain, so the second list updates it instead of replacing
        // it.
        assertSame(adapter, recyclerView.adapter)
        assertEquals(listOf("B@1", "c@2"), bound)
    }

    @Test
    fun withoutBinderOrItemsNothingIsShown() {
        val recyclerView = newRecyclerView()
        // The first call has a null binder and the second has null items; neither call is expected
        // to set an adapter.
        recyclerView._bind<TextItem>(null, listOf(TextItem("x")), null)
        recyclerView._bind(BindingRecyclerViewBinder<TextItem>(), null, null)
        assertEquals(null, recyclerView.adapter)
    }

    companion object {
        private const val LAYOUT = android.R.layout.simple_list_item_1
        val bound = mutableListOf<String>()

        @BeforeClass
        @JvmStatic
        fun registerTestBinding() {
            // Reflection reaches DataBindingUtil's static mapper; adding the test mapper in
            // @BeforeClass makes TextItemBinding available before any test inflates a view.
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
            field.isAccessible = true
            (field.get(null) as MergedDataBinderMapper).addMapper(TextItemMapper())
        }
    }
}
