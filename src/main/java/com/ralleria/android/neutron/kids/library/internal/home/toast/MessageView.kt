/*
 * Shows a transient message by inflating a data-bound layout into this ConstraintLayout, fading it
 * in after a delay and fading it out again. The binding adapters fill layoutResId and bindingData,
 * and show() reads them. layoutResId must be set before show() runs. The alpha animation runs on
 * this whole view, not on the inflated child alone.
 */
package com.ralleria.android.neutron.kids.library.internal.home.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sybenia.shared.android.ktx.layoutInflater

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Required before show(); the non-null assertion in createView throws NullPointerException if
     * it is still null.
     */
    var layoutResId: Int? = null
    /**
     * Binding variable id paired with the value assigned to it after inflation; when null, no
     * variable is set.
     */
    var bindingData: Pair<Int, Any>? = null

    private var binding: ViewDataBinding? = null

    fun show() {
        createView()
        startAnimation()
    }

    private fun createView() {
        binding = DataBindingUtil.inflate(context.layoutInflater, layoutResId!!, this, true)
        // Keeps the new content invisible during the start delay, before the fade-in animator
        // takes over alpha.
        alpha = 0.0f
        binding?.let { binding ->
            bindingData?.let {
                // first is the data-binding variable id and second is its value, so the inflated
                // layout can read the supplied model.
                binding.setVariable(it.first, it.second)
            }
        }
    }

    private fun startAnimation() {
        // Timeline: wait 1000 ms, fade in over 300 ms, hold for 2000 ms, then fade out over 300
        // ms, for about 3600 ms in total.
        val animatorShow = alphaAnimator(ANIMATION_START_DELAY, 0.0f, 1.0f)
        val animatorHide = alphaAnimator(DISPLAY_TIME, 1.0f, 0.0f)

        AnimatorSet().apply {
            playSequentially(animatorShow, animatorHide)
            start()
        }
    }

    private fun alphaAnimator(startDelay: Long, vararg values: Float): ObjectAnimator {
        // The "alpha" property name is resolved to this view's alpha setter, so the fade applies
        // to the whole MessageView.
        return ObjectAnimator.ofFloat(this, "alpha", *values).apply {
            duration = ANIMATION_DURATION
            setStartDelay(startDelay)
        }
    }
}
