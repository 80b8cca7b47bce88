package com.ralleria.android.neutron.commons.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that draws android:foreground (e.g. a selection ring or ripple) over its image.
 * Plain views draw a foreground since API 23; this type names the views whose layouts rely on it.
 */
class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
