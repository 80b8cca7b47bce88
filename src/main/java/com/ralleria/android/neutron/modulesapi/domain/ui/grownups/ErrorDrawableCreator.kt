/*
 * Builds an ErrorDrawable of the Glide integration, taking no arguments.
 */
package com.ralleria.android.neutron.modulesapi.domain.ui.grownups

import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable

/**
 * Makes the placeholder shown where an image failed to load.
 */
interface ErrorDrawableCreator {
    fun create(): ErrorDrawable
}
