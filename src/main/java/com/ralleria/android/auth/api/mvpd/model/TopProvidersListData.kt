/*
 * Holds the top providers with the next-step button variant: AllProviders, None, or FreePreview
 * carrying a duration and mode.
 */
package com.ralleria.android.auth.api.mvpd.model

import com.ralleria.android.auth.api.accesssettings.model.FreePreviewSettingsEntity
import com.ralleria.android.auth.api.base.model.SimpleDuration

data class TopProvidersListData(val providers: List<MvpdEntity>, val nextStepButtonType: NextStepButtonType) {

    sealed class NextStepButtonType {
        /**
         * AllProviders and None are plain classes with identity equality, so check them with is.
         */
        class AllProviders : NextStepButtonType()

        class None : NextStepButtonType()

        data class FreePreview(
            override val duration: SimpleDuration,
            override val mode: FreePreviewSettingsEntity.Mode
        ) :
            NextStepButtonType(), FreePreviewNextStepButtonType
    }
}
