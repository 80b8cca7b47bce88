/*
 * Holds the full provider list with its next-step button variant: None, or FreePreview carrying a
 * duration and mode.
 */
package com.ralleria.android.auth.api.mvpd.model

import com.ralleria.android.auth.api.accesssettings.model.FreePreviewSettingsEntity
import com.ralleria.android.auth.api.base.model.SimpleDuration

data class AllProvidersListData(val providers: List<MvpdEntity>, val nextStepButtonType: NextStepButtonType) {

    sealed class NextStepButtonType {
        /**
         * Plain class with identity equality, so test it with is, not ==.
         */
        class None : NextStepButtonType()

        data class FreePreview(override val duration: SimpleDuration, override val mode: FreePreviewSettingsEntity.Mode) :
            NextStepButtonType(), FreePreviewNextStepButtonType
    }
}
