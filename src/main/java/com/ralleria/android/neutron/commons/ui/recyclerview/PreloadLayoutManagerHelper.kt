/*
 * Works out the extra layout space for the preload layout managers as the window's width for
 * horizontal lists and its height otherwise. It reads window bounds on API 30 and above, and
 * display metrics before that.
 */
package com.ralleria.android.neutron.commons.ui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.ktx.windowManager

internal fun calculateExtraLayoutSpace(context: Context, orientation: Int): Int =
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          val windowMetrics = context.windowManager.currentWindowMetrics
          val bounds = windowMetrics.bounds
          calculateExtraLayoutSpace(orientation, bounds)
     } else {
          // Before API 30, metrics are filled into a fresh DisplayMetrics through the default
          // display.
          val displayMetrics = DisplayMetrics()
          context.windowManager.defaultDisplay.getMetrics(displayMetrics)
          calculateExtraLayoutSpacePreR(orientation, displayMetrics)
     }

internal fun calculateExtraLayoutSpace(orientation: Int, bounds: Rect): Int =
     if (orientation == RecyclerView.HORIZONTAL) {
          bounds.width()
     } else {
          bounds.height()
     }

internal fun calculateExtraLayoutSpacePreR(orientation: Int, displayMetrics: DisplayMetrics): Int =
     if (orientation == RecyclerView.HORIZONTAL) {
          displayMetrics.widthPixels
     } else {
          displayMetrics.heightPixels
     }
