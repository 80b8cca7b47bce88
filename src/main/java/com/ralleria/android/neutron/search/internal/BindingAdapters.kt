/*
 * Data-binding adapters for a SearchView and a ConstraintLayout. Most adapters push bound values
 * into the SearchView's inner views, which they look up by id. A null value leaves the view
 * unchanged. The listener adapters record each new listener under a tag id through
 * ListenerUtil.trackListener, then install it only if it differs from the one recorded before. The
 * color adapters share one alpha constant, which makes hint text fainter than the query text.
 */
package com.ralleria.android.neutron.search.internal

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.sybenia.shared.android.databinding.BooleanBindingConsumer
import com.sybenia.shared.android.databinding.ListenerUtil
import com.sybenia.shared.android.databinding.StringBindingConsumer
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.search.R

/**
 * Because requireAll is false, either attribute can be bound alone. A null submitQueryOnChange
 * counts as false, so setting the query does not also submit it.
 */
@BindingAdapter(requireAll = false, value = ["query", "submitQueryOnChange"])
fun SearchView.query(query: String?, submitQueryOnChange: Boolean?) {
    query?.let {
        setQuery(it, submitQueryOnChange ?: false)
    }
}

@BindingAdapter("queryHint")
fun SearchView.queryHint(queryHint: IText?) {
    queryHint?.let {
        // The IText is resolved against the view's own resources each time the binding runs.
        setQueryHint(it.get(resources))
    }
}

@BindingAdapter("onQueryFocusChanged")
fun SearchView.onQueryFocusChanged(listener: BooleanBindingConsumer?) {
    // Reports the current focus right away, so the consumer starts in step with the view before
    // any focus change arrives.
    listener?.invoke(hasFocus())
    setOnQueryTextFocusChangeListener { _, hasFocus ->
        listener?.invoke(hasFocus)
    }
}

@BindingAdapter(requireAll = false, value = ["onQueryChanged", "onQuerySubmit", "clearFocusOnSubmit"])
fun SearchView._searchQueryListener(
    onQueryChanged: StringBindingConsumer?,
    onQuerySubmit: StringBindingConsumer?,
    clearFocusOnSubmit: Boolean?
) {
    // A new listener is built on every bind and captures that bind's three values.
    val listener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            onQuerySubmit?.invoke(query)
            if (clearFocusOnSubmit == true) {
                clearFocus()
            }
            // Returning false lets the SearchView carry out its default submit handling after the
            // callbacks.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            onQueryChanged?.invoke(newText)
            // Returning true marks the text change as handled by this listener.
            return true
        }
    }
    // Swap the listener only when the tracked one differs from the new one
    val oldListener = ListenerUtil.trackListener(this, R.id.search_query_listener, listener)
    if (oldListener != listener) {
        if (oldListener != null) {
            setOnQueryTextListener(null)
        }
        setOnQueryTextListener(listener)
    }
}

// Other Attributes

@BindingAdapter("maxLength")
fun SearchView._maxLength(maxLength: Int?) {
    maxLength?.let {
        (findViewById(R.id.search_src_text) as EditText).apply {
            // Replaces every existing input filter on the inner text field with one length filter.
            // For example, 20 stops input at 20 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
        }
    }
}

/**
 * 102 out of 255 gives the hint text about 40% opacity.
 */
const val SEARCH_HINT_TEXT_COLOR_ALPHA = 102

@BindingAdapter("iconsAndTextColor")
fun SearchView._iconsAndTextColor(color: Int?) {
    color?.let {
        (findViewById(androidx.appcompat.R.id.search_mag_icon) as ImageView).apply {
            setColorFilter(it)
        }
        (findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView).apply {
            setColorFilter(it)
        }
        (findViewById(androidx.appcompat.R.id.search_src_text) as EditText).apply {
            setTextColor(it)
            // For example, opaque white 0xFFFFFFFF becomes the hint color 0x66FFFFFF.
            setHintTextColor(ColorUtils.setAlphaComponent(it, SEARCH_HINT_TEXT_COLOR_ALPHA))
        }
    }
}

@BindingAdapter("iconsColor")
fun SearchView._iconsColor(color: Int?) {
    // Tints only the search and close icons and leaves the text colors alone.
    color?.let {
        (findViewById(androidx.appcompat.R.id.search_mag_icon) as ImageView).apply {
            setColorFilter(it)
        }
        (findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView).apply {
            setColorFilter(it)
        }
    }
}

@BindingAdapter("textColor")
fun SearchView._textColor(color: Int?) {
    color?.let {
        (findViewById(androidx.appcompat.R.id.search_src_text) as EditText).apply {
            setTextColor(it)
            setHintTextColor(ColorUtils.setAlphaComponent(it, SEARCH_HINT_TEXT_COLOR_ALPHA))
        }
    }
}

@BindingAdapter("textAndHintColor")
fun SearchView._textAndHintColor(color: Int?) {
    color?.let {
        (findViewById(androidx.appcompat.R.id.search_src_text) as EditText).apply {
            setTextColor(it)
            // Unlike textColor, the hint uses the same fully opaque color as the text.
            setHintTextColor(it)
        }
    }
}

@BindingAdapter("font")
fun SearchView._font(font: Int?) {
    font?.let {
        (findViewById(androidx.appcompat.R.id.search_src_text) as EditText).apply {
            // The value is a font resource id, loaded through ResourcesCompat.getFont.
            typeface = ResourcesCompat.getFont(context, it)
        }
    }
}

@BindingAdapter("onSearchItemClick")
fun ConstraintLayout._onSearchItemClick(listener: OnSearchItemClicked?) {
    val onClickListener = View.OnClickListener {
        // A click passes the grid column count from resources to the consumer, not the clicked
        // item.
        listener?.invoke(resources.getInteger(R.integer.search_grid_column_count))
    }

    // Swap the listener only when the tracked one differs from the new one
    val oldListener = ListenerUtil.trackListener(this, R.id.search_on_search_item_click, onClickListener)
    if (oldListener != onClickListener) {
        if (oldListener != null) {
            setOnClickListener(null)
        }
        setOnClickListener(onClickListener)
    }
}
