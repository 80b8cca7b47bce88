/*
 * Base class for error drawables that need a context, which they receive after construction rather
 * than through the constructor.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The drawable an image view shows when its image fails to load. Its resources are resolved from
 * the view's context, which [GlideWrapper] hands over through [initWithContext] before the load.
 */
abstract class ErrorDrawable : Drawable() {
    abstract fun initWithContext(context: Context)
}
