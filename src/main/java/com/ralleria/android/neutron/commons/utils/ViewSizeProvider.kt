package com.ralleria.android.neutron.commons.utils

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.sybenia.shared.core.Size
import javax.inject.Inject

/**
 * build() must run before getSize(), or reading the lateinit aspectRatio throws.
 */
class ViewSizeProvider @Inject constructor(private val resources: Resources) {

    lateinit var aspectRatio: String

    fun build(@StringRes aspectRatio: Int): ViewSizeProvider {
        this.aspectRatio = resources.getString(aspectRatio)
        return this
    }

    /**
     * @param widthRes with dimension resource of width (set null if you want to calculate by aspect ratio)
     * @param heightRes height with dimension resource of height (set null if you want to calculate by aspect ratio)
     *
     * Attention! if widthRes and heightRes are present the widthRes would be used by default to calculate size based on aspect ratio
     * */
    fun getSize(
        @DimenRes widthRes: Int? = null,
        @DimenRes heightRes: Int? = null
    ): Size {
        val aspectRatio = this.aspectRatio.toAspectRatioPair()
        var width = 0
        var height = 0
        aspectRatio?.let {
            // Height is applied first, and widthRes then overwrites both values, so width wins
            // when both are given.
            heightRes?.let {
                height = resources.getDimensionPixelSize(it)
                // Integer division truncates: at 16:9 a height of 100 gives a width of 177.
                width = (height.times(aspectRatio.first)).div(aspectRatio.second)
            }
            widthRes?.let {
                width = resources.getDimensionPixelSize(it)
                height = (width.times(aspectRatio.second)).div(aspectRatio.first)
            }
        }
        // Without a resource or a parsable ratio the size stays 0x0.
        return Size(width, height)
    }

}
