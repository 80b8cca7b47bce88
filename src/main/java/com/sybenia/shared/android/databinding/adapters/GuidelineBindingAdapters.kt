/*
 * Lets a layout set a guideline's start offset through data binding. The JvmName fixes the name of
 * the Java class that holds the adapter.
 */
@file:JvmName("GuidelineBindingAdaptersKt")

package com.sybenia.shared.android.databinding.adapters

import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

/** `app:layout_constraintGuide_begin` bound to a value in pixels. */
@BindingAdapter("layout_constraintGuide_begin")
fun Guideline.setLayoutConstraintGuideBegin(begin: Int) {
    setGuidelineBegin(begin)
}
