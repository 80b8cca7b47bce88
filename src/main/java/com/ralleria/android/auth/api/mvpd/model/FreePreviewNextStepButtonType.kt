/*
 * Declares what a free-preview next-step button needs.
 */
package com.ralleria.android.auth.api.mvpd.model

import com.ralleria.android.auth.api.accesssettings.model.FreePreviewSettingsEntity
import com.ralleria.android.auth.api.base.model.SimpleDuration

/**
 * A providers list's next-step button that starts a free preview.
 */
interface FreePreviewNextStepButtonType {
    /**
     * How long the free preview lasts.
     */
    val duration: SimpleDuration
    /**
     * The free-preview mode from the access settings.
     */
    val mode: FreePreviewSettingsEntity.Mode
}
