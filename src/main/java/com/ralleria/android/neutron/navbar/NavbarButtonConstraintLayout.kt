package com.ralleria.android.neutron.navbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sybenia.shared.android.ktx.pxFromDp
import com.ralleria.android.neutron.commons.ui.binding.setPaddingRelativeKeepingOther

/**
 * Gives the navbar buttons a 3D effect: when a button is pressed, top padding is added
 * to move its content down. When the button is released, that padding is removed again.
 */

class NavbarButtonConstraintLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setPressed(pressed: Boolean) {
        val wasPressed = isPressed
        super.setPressed(pressed)
        if (wasPressed == pressed) return
        // The shift is twice BUTTON_DEPTH_SHIFT, so 10 dp, or 20 px at density 2. It is negated on
        // release.
        val buttonDepthInPx = (resources.pxFromDp(BUTTON_DEPTH_SHIFT) * 2).let {
            if (!pressed) -it else it
        }
        // This adjusts the current padding rather than setting it, so it is only applied when the
        // pressed state actually changes.
        setPaddingRelativeKeepingOther(top = paddingTop + buttonDepthInPx)
    }
}

private const val BUTTON_DEPTH_SHIFT = 5f
