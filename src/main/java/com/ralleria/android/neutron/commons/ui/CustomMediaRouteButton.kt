/*
 * Media route button that tints its remote indicator drawable with a color set through
 * setButtonTint. The drawable and the color are held in BehaviorSubjects and combined while the
 * view is attached, so the tint is applied whichever arrives first and applied again when either
 * changes.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

class CustomMediaRouteButton : MediaRouteButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val remoteDrawableSubject = BehaviorSubject.create<Drawable>()
    private val colorSubject = BehaviorSubject.create<Int>()
    private val disposables = CompositeDisposable()

    override fun setRemoteIndicatorDrawable(d: Drawable?) {
        super.setRemoteIndicatorDrawable(d)
        // The emission waits on the view's message queue, and a null drawable is skipped, so the
        // last non-null drawable keeps its tint.
        post {
            d?.let(remoteDrawableSubject::onNext)
        }
    }

    fun setButtonTint(@ColorInt color: Int) = colorSubject.onNext(color)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // BehaviorSubject replays its latest value, so a drawable or color set before attach is
        // still combined once the view attaches.
        Observables.combineLatest(remoteDrawableSubject, colorSubject)
            .subscribe { (remoteIndicatorDrawable, color) ->
                val drawable = DrawableCompat.wrap(remoteIndicatorDrawable!!)
                DrawableCompat.setTint(drawable, color!!)
            }.let(disposables::plusAssign)
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container usable, so a later attach can subscribe
        // again.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
