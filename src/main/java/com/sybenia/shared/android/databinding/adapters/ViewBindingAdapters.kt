/*
 * Data binding adapters that let layout XML set a View's focus, clicks, keys, size, layout params,
 * background, tags, enabled state and activated state. Most adapters do nothing when given null,
 * so the view keeps its current state. Size binding is two-way: a layout-change listener computes
 * the new size, stores it on the view under R.id.size and notifies, and getSize reads that stored
 * value back for the inverse binding. The click toggle works the same way, keeping a Boolean under
 * R.id.click_toggle that each click flips before anyone is notified.
 */
package com.sybenia.shared.android.databinding.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.sybenia.shared.android.databinding.BackgroundInfo
import com.sybenia.shared.android.databinding.BackgroundType
import com.sybenia.shared.android.databinding.BindingAction
import com.sybenia.shared.android.databinding.ListenerUtil
import com.sybenia.shared.android.databinding.R
import com.sybenia.shared.android.databinding.getTrackedValue
import com.sybenia.shared.android.databinding.setTrackedValue
import com.sybenia.shared.android.ktx.children
import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.sybenia.shared.android.ktx.marginLayoutParams
import com.sybenia.shared.core.Size
import com.sybenia.shared.core.sizeOf

@BindingAdapter("onFocusChange")
fun View._bindOnFocusChangeListener(onFocusChange: View.OnFocusChangeListener?) {
    onFocusChange?.apply { onFocusChangeListener = this }
}

@BindingAdapter("requestFocus")
fun View._bindRequestFocus(requestFocus: Boolean) {
    // Only true triggers anything; false never clears focus.
    if (requestFocus) {
        requestFocus()
    }
}

@BindingAdapter("performClick")
fun View._bindPerformClick(performClick: Boolean) {
    if (performClick) {
        performClick()
    }
}

@BindingAdapter("onKeyListener")
fun View.bindOnKeyListener(onKeyListener: View.OnKeyListener?) {
    onKeyListener?.run { setOnKeyListener(this) }
}

@BindingAdapter("widthScreenFraction")
fun View._widthScreenFraction(width: Float?) {
    width?.let {
        marginLayoutParams.width = resources.fractionOfScreenWidth(it)
    }
}

@BindingAdapter("heightScreenFraction")
fun View._heightScreenFraction(height: Float?) {
    height?.let {
        marginLayoutParams.height = resources.fractionOfScreenWidth(it)
    }
}

@BindingAdapter("layout_width")
fun View._bindLayoutWidth(width: Number) {
    // Views without layout params are left alone; fractional numbers are truncated by toInt.
    layoutParams?.apply { this.width = width.toInt() }
}

@BindingAdapter("layout_height")
fun View._bindLayoutHeight(height: Number) {
    layoutParams?.apply { this.height = height.toInt() }
}

@BindingAdapter("backgroundInfo")
fun View._backgroundInfo(bgInfo: BackgroundInfo?) {
    bgInfo?.let {
        // Any other BackgroundType leaves the background unchanged.
        when (bgInfo.type) {
            BackgroundType.COLOR -> setBackgroundColor(bgInfo.value)
            BackgroundType.DRAWABLE -> setBackgroundResource(bgInfo.value)
            else -> {
            }
        }
    }
}

@InverseBindingAdapter(attribute = "size", event = "sizeAttrChanged")
fun View.getSize(): Size = getTrackedValue<Size>(R.id.size) ?: Size(width, height)

@BindingAdapter("size")
fun View.setSize(value: Size?) {
    value?.let {
        layoutParams?.apply {
            // requestLayout is only called when a dimension actually differs.
            if (width != value.width || height != value.height) {
                width = value.width
                height = value.height
                requestLayout()
            }
        }
    }
}

@BindingAdapter(
    value = ["onSizeChanged", "sizeAttrChanged", "sizeMultiplier"],
    requireAll = false
)
fun View._bindOnSizeChanged(
    onSizeChanged: OnSizeChanged?,
    sizeAttrChanged: InverseBindingListener?,
    sizeMultiplier: Float?
) {
    val onLayoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val newWidth = right - left
        val newHeight = bottom - top

        // The listener only reacts to a change in dimensions, so a view that moves from 0..100 to
        // 10..110 keeps width 100 and fires nothing.
        if (newWidth != oldRight - oldLeft || newHeight != oldBottom - oldTop) {
            val newSize = sizeOf(
                newWidth.scaleByMultiplier(sizeMultiplier),
                newHeight.scaleByMultiplier(sizeMultiplier)
            )
            // trackListener is used as a swap here: it stores newSize under R.id.size, and its
            // result is treated as the value that was there before.
            val previousSize: Any? = ListenerUtil.trackListener(this, R.id.size, newSize)
            if (newSize == null) {
                // Without a new size the previously tracked one stays in place
                ListenerUtil.trackListener(this, R.id.size, previousSize)
            }
            // If newSize is null, the restored previous size is reported instead; if both are
            // null, nothing is reported.
            if (previousSize != newSize) {
                onSizeChanged?.invoke((newSize ?: previousSize) as Size)
                sizeAttrChanged?.onChange()
            }
        }
    }

    // The earlier listener is removed before the new one is added, so at most one of these
    // listeners is attached to a view.
    val previousListener = ListenerUtil.trackListener(this, R.id.layout_changed_listener, onLayoutChangeListener)
    if (previousListener !== onLayoutChangeListener) {
        if (previousListener != null) {
            removeOnLayoutChangeListener(previousListener as View.OnLayoutChangeListener)
        }
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    // Reads the stored size by swapping in null and then putting the value back, so a size
    // measured before this binding is re-sent at once.
    val trackedSize: Any? = ListenerUtil.trackListener(this, R.id.size, null as Size?)
    ListenerUtil.trackListener(this, R.id.size, trackedSize)
    if (trackedSize != null) {
        onSizeChanged?.invoke(trackedSize as Size)
        sizeAttrChanged?.onChange()
    }
}

private fun Int.scaleByMultiplier(sizeMultiplier: Float?) = sizeMultiplier?.let {
    // Rounds to the nearest pixel, for example 101 × 0.5 = 50.5 becomes 51; without a multiplier
    // the value is unchanged.
    Math.round(this * it)
} ?: this

@BindingAdapter(
    value = ["tagKey", "tagValue"],
    requireAll = false
)
fun View._bindViewTag(tagKey: Int?, tagValue: Any?) {
    // A null value changes nothing and keeps any existing tag; without a key, the plain view tag
    // is set.
    tagValue?.let {
        if (tagKey != null) {
            setTag(tagKey, tagValue)
        } else {
            tag = tagValue
        }
    }
}

@InverseBindingAdapter(attribute = "android:clickToggle", event = "android:clickToggleAttrChanged")
fun View.getClickToggle(): Boolean = getTrackedValue<Boolean>(R.id.click_toggle) ?: false

@BindingAdapter("android:clickToggle")
fun View.setClickToggle(value: Boolean) {
    setTrackedValue(R.id.click_toggle, value)
}

@BindingAdapter(
    value = ["android:onClick", "android:clickToggleAttrChanged"],
    requireAll = false
)
fun View._bind(
    onClick: BindingAction?,
    onClickToggleChanged: InverseBindingListener?
) {
    // With neither callback bound, the click listener is cleared.
    if (onClick != null || onClickToggleChanged != null) {
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The toggle flips before the callbacks run, so onClick and the inverse getter
                // both see the new value.
                setClickToggle(!getClickToggle())
                onClick?.invoke()
                onClickToggleChanged?.onChange()
            }
        })
    } else {
        setOnClickListener(null)
    }
}

@BindingAdapter("android:enabled")
fun View._enable(enabled: Boolean?) {
    if (enabled != null) {
        isEnabled = enabled
    }
}

@BindingAdapter("enabledWithItsChildren")
fun View.setEnabledToViewAndItsChildren(enabled: Boolean?) {
    if (enabled != null) {
        isEnabled = enabled
        if (this is ViewGroup) {
            this.children.forEach {
                it.setEnabledToViewAndItsChildren(enabled)
            }
        }
    }
}

@BindingAdapter("android:onClick")
fun View._bind(onClick: BindingAction?) {
    // A null action removes the click listener.
    val onClickListener = if (onClick != null) View.OnClickListener { onClick.invoke() } else null
    setOnClickListener(onClickListener)
}

@BindingAdapter("isActivated")
fun View.bindActivated(isActivated: Boolean) {
    this.isActivated = isActivated
}
