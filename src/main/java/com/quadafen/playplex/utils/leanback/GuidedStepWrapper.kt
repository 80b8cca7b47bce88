/*
 * Hands out a new GuidedAction.Builder for the given Context on each call, and is itself built
 * through an empty injectable constructor.
 */
package com.quadafen.playplex.utils.leanback

import android.content.Context
import androidx.leanback.widget.GuidedAction
import javax.inject.Inject

/**
 * Injectable factory for [GuidedAction.Builder].
 */
class GuidedStepWrapper @Inject constructor() {

    fun createGuidedActionBuilder(context: Context): GuidedAction.Builder =
        GuidedAction.Builder(context)
}
