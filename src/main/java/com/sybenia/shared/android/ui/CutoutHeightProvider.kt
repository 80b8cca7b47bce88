/*
 * Publishes the root view's top system window inset as LiveData, with hasCutout true whenever that
 * height is positive. The insets listener is only installed on API 28 and above, so on older
 * devices cutoutHeight stays 0 and hasCutout stays false.
 */
package com.sybenia.shared.android.ui

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import kotlin.math.absoluteValue

class CutoutHeightProvider(rootView: View) {

    val cutoutHeight: NonNullMutableLiveData<Int> = mutableLiveData(0)
    val hasCutout: LiveData<Boolean> = Transformations.map(cutoutHeight) { it > 0 }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            emitWindowInsetTop(rootView)
        }
    }

    private fun emitWindowInsetTop(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            cutoutHeight.value = windowInsets.systemWindowInsetTop.absoluteValue
            windowInsets
        }
    }
}
