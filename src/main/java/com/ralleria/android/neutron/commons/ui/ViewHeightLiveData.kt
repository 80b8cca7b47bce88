package com.ralleria.android.neutron.commons.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import com.sybenia.shared.android.ktx.visible

/**
 * A LiveData to notify the client about [viewToMeasure] height changes. [viewToMeasure]'s height is set as the
 * [LiveData.value]. Returned value is [0f] if [viewToMeasure] is not visible or the actual height in
 * px otherwise.
 *
 * @param viewToMeasure the view which's height will be the [LiveData.value]
 */
class ViewHeightLiveData(private val viewToMeasure: View) : LiveData<Float>() {

    /**
     * Runs on every global layout pass. An invisible view reports 0f whatever its measured height.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val height = if (viewToMeasure.visible) viewToMeasure.height.toFloat() else 0f
        // Only changed heights are posted, so observers are not notified on every layout pass.
        if (value != height) {
            value = height
        }
    }

    override fun onActive() {
        super.onActive()
        // Listens only while there are active observers, so an unobserved view costs nothing.
        viewToMeasure.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onInactive() {
        super.onInactive()
        viewToMeasure.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
