package com.sybenia.shared.android.databinding.adapters

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.databinding.AnimationOrigin
import com.sybenia.shared.android.databinding.R
import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.core.NullObjectsUtil

/**
 * Animates any property changes set
 *
 * @param animateAlphaTo - change alpha to this value
 * @param animateTranslationXTo - change translationX to this value
 * @param animateTranslationYTo - change translationY to this value
 * @param animateScaleTo - change both scaleX and scaleY to this value
 * @param animateScaleXTo - change scaleX to this value
 * @param animateScaleYTo - change scaleY to this value
 * @param animationDurationMs - animation length in ms
 * @param animationDelayMs - animation delay in ms
 * @param animateScaleOrigin - refer to [AnimationOrigin] for scale pivot point location
 */
@BindingAdapter(
    value = [
        "animationDurationMs",
        "animationDelayMs",
        "animateAlphaTo",
        "animateTranslationXTo",
        "animateTranslationYTo",
        "animateScaleTo",
        "animateScaleXTo",
        "animateScaleYTo",
        "animateScaleOrigin"
    ],
    requireAll = false
)
fun View.bindViewPropertyAnimations(
    animationDurationMs: Long?,
    animationDelayMs: Long?,
    animateAlphaTo: Float?,
    animateTranslationXTo: Float?,
    animateTranslationYTo: Float?,
    animateScaleTo: Float?,
    animateScaleXTo: Float?,
    animateScaleYTo: Float?,
    animateScaleOrigin: AnimationOrigin?
) {
    // Cancels any legacy Animation attached to the view.
    animation?.cancel()

    // With no target value, return before animate(), so duration or delay alone never changes the
    // animator.
    if (!NullObjectsUtil.anyNotNull(
            animateAlphaTo,
            animateScaleTo,
            animateScaleXTo,
            animateScaleYTo,
            animateTranslationXTo,
            animateTranslationYTo
        )
    ) return

    // This is the view's single ViewPropertyAnimator; duration and delay apply to every property
    // queued below.
    val animate = animate()

    animationDurationMs?.let { animate.duration = it }

    animationDelayMs?.let { animate.startDelay = it }

    addViewPropertyAnimation(
        fromValue = alpha,
        toValue = animateAlphaTo,
        immediateTransformation = ::setAlpha,
        animatedTransformation = { animate.alpha(it).withLayer() } // Force hardware acceleration
    )

    addViewPropertyAnimation(
        fromValue = translationX,
        toValue = animateTranslationXTo,
        immediateTransformation = ::setTranslationX,
        animatedTransformation = animate::translationX
    )

    addViewPropertyAnimation(
        fromValue = translationY,
        toValue = animateTranslationYTo,
        immediateTransformation = ::setTranslationY,
        animatedTransformation = animate::translationY
    )

    // The pivot is set before scaling starts. Origin values are multiplied by the current size,
    // e.g. 0.5 on a 200 px wide view gives pivotX 100.
    animateScaleOrigin?.let { // If scale origin is provided set pivot
        pivotX = it.getXValue() * width
        pivotY = it.getYValue() * height
    }

    // A per-axis value overrides animateScaleTo.
    addViewPropertyAnimation(
        fromValue = scaleX,
        toValue = animateScaleXTo ?: animateScaleTo,
        immediateTransformation = ::setScaleX,
        animatedTransformation = animate::scaleX
    )

    addViewPropertyAnimation(
        fromValue = scaleY,
        toValue = animateScaleYTo ?: animateScaleTo,
        immediateTransformation = ::setScaleY,
        animatedTransformation = animate::scaleY
    )
}

/**
 * Helper method used to call different ViewPropertyAnimator action based on similar parameters using same semantics
 *
 * @param fromValue - value the property was at beginning of animation, if differs to toValue animation will be used, else transformation will be immediate
 * @param toValue - nullable result value to convert to property, if null - do nothing
 * @param immediateTransformation - a function like `setterFunction(value: Float)`
 * @param animatedTransformation - a function which sets up a ViewPropertyAnimator accordingly
 */
private fun addViewPropertyAnimation(
    fromValue: Float,
    toValue: Float?,
    immediateTransformation: (Float) -> Unit,
    animatedTransformation: (Float) -> ViewPropertyAnimator
) {
    // A null target leaves the property untouched.
    toValue ?: return
    // Animates only on quad-core devices and only when the value changes; otherwise it is set at
    // once.
    if (HardwareConfig.isAtLeastQuadCore && toValue != fromValue)
        animatedTransformation(toValue)
    else
        immediateTransformation(toValue)
}

/**
 * Resize view to specified height after collapsing or expanding animation
 *
 * @param animationHeightViewExpanded - value to be passed through to this adapter, when set collapses or expands view based on its value
 * @param animationHeightCollapsedValue - height value for when `animationHeightViewExpanded` is set to false
 * @param animationHeightExpandedValue - height value for when `animationHeightViewExpanded` is set to true
 * @param animationHeightDuration - length of animations (in ms)
 */
@BindingAdapter(
    value = [
        "animationHeightCollapsedValue",
        "animationHeightExpandedValue",
        "animationHeightViewExpanded",
        "animationHeightDuration"
    ],
    requireAll = false
)
fun View.bindViewHeightAnimation(
    animationHeightCollapsedValue: Float?,
    animationHeightExpandedValue: Float?,
    animationHeightViewExpanded: Boolean?,
    animationHeightDuration: Long?
) {

    // All three are required; duration is optional.
    if (
        animationHeightCollapsedValue == null ||
        animationHeightExpandedValue == null ||
        animationHeightViewExpanded == null
    )
        return

    // This is the layout parameter, not the measured height.
    val originalHeight = layoutParams.height

    val targetHeight =
        (if (animationHeightViewExpanded) animationHeightExpandedValue else animationHeightCollapsedValue).toInt()

    // Same height: nothing to animate or relayout.
    if (originalHeight == targetHeight) return

    if (HardwareConfig.isAtLeastQuadCore) {
        animateHeight(originalHeight, targetHeight, animationHeightDuration)
    } else {
        // Slower devices jump straight to the target height.
        layoutParams.height = targetHeight
        requestLayout()
    }
}

private fun View.animateHeight(originalHeight: Int, targetHeight: Int, durationMs: Long?) {

    val valueAnimator = ValueAnimator.ofInt(originalHeight, targetHeight)

    durationMs?.let { valueAnimator.duration = it }

    valueAnimator.addUpdateListener {
        // Each frame writes the height and requests a new layout pass.
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }

    valueAnimator.start()
}

/**
 * Allows to animate width value of certain view by percentage of its full width.
 * See [OnFullWidthStored] for more details.
 *
 * @param animateWidthPercentTo Percent in range 0..1 to which the view width
 * should be changed.
 *
 * @param animateWidthDuration Duration of width change animation.
 *
 * @param onFullWidthStored Callback, which is executed after
 * the full width of a view is stored. See [OnFullWidthStored] documentation for details
 */
@BindingAdapter(
    value = [
        "animateWidthPercentTo",
        "animateWidthDuration",
        "onFullWidthStored"
    ],
    requireAll = false
)
fun View.bindWidthAnimation(
    animateWidthPercentTo: Float?,
    animateWidthDuration: Long?,
    onFullWidthStored: OnFullWidthStored?
) {
    // Stops a running width animation so two animators never write layoutParams.width at once.
    widthAnimator?.cancel()

    if (animateWidthPercentTo == null) return

    // On the first call, the current width becomes the 100% width and the change is applied
    // without animation. Later calls animate against it, e.g. full 400 px at 0.25 gives 100 px.
    if (getFullWidth() == null) {
        changeWidthForPercent(animateWidthPercentTo, onFullWidthStored)
    } else getFullWidth()?.let { fullWidth ->
        val targetWidth = (animateWidthPercentTo * fullWidth).toInt()
        if (width == targetWidth) return
        animateWidth(
            originalWidth = width,
            targetWidth = targetWidth,
            durationMs = animateWidthDuration
        )
    }
}

private fun View.changeWidthForPercent(toPercent: Float, onFullWidthStored: OnFullWidthStored?) {
    // Posted so the view has been laid out and width holds its real value rather than 0.
    post {
        setFullWidth(this.width)
        layoutParams.width = (toPercent * this.width).toInt()
        requestLayout()
        // Runs only after the full width is stored, so the next binding can animate.
        onFullWidthStored?.invoke()
    }
}

private fun View.animateWidth(originalWidth: Int, targetWidth: Int, durationMs: Long?) {

    val valueAnimator = ValueAnimator.ofInt(originalWidth, targetWidth)

    valueAnimator.addUpdateListener {
        layoutParams.width = it.animatedValue as Int
        requestLayout()
    }

    durationMs?.let { valueAnimator.duration = it }

    valueAnimator.start()
    // Kept in a view tag so the next binding can cancel it.
    widthAnimator = valueAnimator
}

// Extended FIELD FOR STORING 100% WIDTH FOR A VIEW
private fun View.getFullWidth() = getTag(R.id.full_width) as? Int
/**
 * Keyed by a resource id so it does not collide with other tags; null clears it.
 */
private fun View.setFullWidth(value: Int?) = setTag(R.id.full_width, value)

private var View.widthAnimator: Animator?
    get() = getTag(R.id.width_animator) as? Animator
    set(value) {
        setTag(R.id.width_animator, value)
    }
