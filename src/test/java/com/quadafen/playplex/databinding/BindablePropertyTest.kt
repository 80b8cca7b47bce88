/*
 * Checks the data-binding property delegates and the observable property decorators. `bindable`
 * reports its BR id only when the value changes, and `bindableEvent` reports on every assignment.
 * The strict `PropertyMapper` refuses a property that has no BR id. `distinctUntilChanged` and
 * `filterNotNull` pass on only some changes. `changedIds` records notifications in order so each
 * test can compare the exact sequence.
 */
package com.quadafen.playplex.databinding

import androidx.databinding.Observable
import com.quadafen.playplex.databinding.delegates.bindable
import com.quadafen.playplex.databinding.delegates.bindableEvent
import com.quadafen.playplex.utils.delegates.observable.ObservableProperty
import com.quadafen.playplex.utils.delegates.observable.distinctUntilChanged
import com.quadafen.playplex.utils.delegates.observable.filterNotNull
import com.sybenia.playplex.databinding.recyclerview.BR
import com.sybenia.playplex.databinding.recyclerview.ObservableItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KProperty

class BindablePropertyTest {

    /**
     * The property names must match the BR fields `selected` and `visible`, because the delegates
     * look up their id by property name.
     */
    class ItemViewModel : ObservableItemViewModel() {
        var selected by bindable(false)
        var visible by bindableEvent(false)
    }

    /**
     * Returns a list that the registered callback keeps appending to, so it fills as assignments
     * happen after the call.
     */
    private fun ItemViewModel.changedIds(): MutableList<Int> {
        val ids = mutableListOf<Int>()
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ids += propertyId
            }
        })
        return ids
    }

    @Test
    fun bindableNotifiesItsBrIdOnlyWhenTheValueChanges() {
        // The BR class is registered in strict mode before the view model is created. Each test
        // does this itself because JUnit does not fix the test order.
        PropertyMapper.initBRClass(BR::class.java, true)
        val viewModel = ItemViewModel()
        val ids = viewModel.changedIds()

        // Going false to true notifies, a second true does not, and true to false notifies again,
        // which gives two ids.
        viewModel.selected = true
        viewModel.selected = true
        viewModel.selected = false

        assertEquals(listOf(BR.selected, BR.selected), ids)
    }

    @Test
    fun bindableEventNotifiesEveryAssignment() {
        PropertyMapper.initBRClass(BR::class.java, true)
        val viewModel = ItemViewModel()
        val ids = viewModel.changedIds()

        // Both assignments keep the initial value false, and each one still notifies.
        viewModel.visible = false
        viewModel.visible = false

        assertEquals(listOf(BR.visible, BR.visible), ids)
    }

    @Test(expected = IllegalStateException::class)
    fun strictMapperRefusesAPropertyWithoutBrId() {
        PropertyMapper.initBRClass(BR::class.java, true)
        // No BR field is named `notInBr`, so in strict mode creating the object throws
        // `IllegalStateException`.
        class Unknown : ObservableItemViewModel() {
            var notInBr by bindable(0)
        }
        Unknown()
    }

    /**
     * Both properties delegate to one source, so a value written through `stored` is read back
     * through `value`.
     */
    private class Holder(source: ObservableProperty.Source<String?>) {
        val value by source
        var stored by source
    }

    @Test
    fun decoratorsForwardOnlyTheChangesTheyLetThrough() {
        val source = object : ObservableProperty.Source<String?>(null) {}
        val distinct = mutableListOf<String?>()
        val nonNull = mutableListOf<String>()
        // The distinct decorator skips the repeated "a" but passes the change to null.
        source.distinctUntilChanged().afterChangeObservers += { _: KProperty<*>, _: String?, new: String? -> distinct += new }
        // The non-null decorator passes the repeated "a" and drops null, so it does not filter
        // duplicates.
        source.filterNotNull().afterChangeObservers += { _: KProperty<*>, _: String, new: String -> nonNull += new }
        val holder = Holder(source)

        holder.stored = "a"
        holder.stored = "a"
        holder.stored = null
        holder.stored = "b"

        assertEquals(listOf("a", null, "b"), distinct)
        assertEquals(listOf("a", "a", "b"), nonNull)
        assertEquals("b", holder.value)
    }
}
