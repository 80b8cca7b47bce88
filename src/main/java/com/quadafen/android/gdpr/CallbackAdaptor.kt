/*
 * Bridges the notice SDK's AppNotice_Callback to EvidonCallback. Each of the three SDK callbacks
 * becomes one onUpdate call carrying an EvidonUpdate whose reason names that callback. Option
 * selection and notice skipping pass both the accepted flag and the tracker map.
 */
package com.quadafen.android.gdpr

import com.evidon.privacy.appnoticesdk.callbacks.AppNotice_Callback

internal class CallbackAdaptor(private val evidonCallback: EvidonCallback) : AppNotice_Callback {
    override fun onOptionSelected(isAccepted: Boolean, trackerMap: HashMap<Int, Boolean>) {
        evidonCallback.onUpdate(
            EvidonUpdate(
                updateReason = EvidonUpdateReason.OptionSelected,
                userPreferences = UserPreferences(isAccepted = isAccepted, trackerMap = trackerMap)
            )
        )
    }

    override fun onNoticeSkipped(isAccepted: Boolean, trackerMap: HashMap<Int, Boolean>) {
        evidonCallback.onUpdate(
            EvidonUpdate(
                updateReason = EvidonUpdateReason.NoticeSkipped,
                userPreferences = UserPreferences(isAccepted = isAccepted, trackerMap = trackerMap)
            )
        )
    }

    /**
     * Only the tracker map is passed here, so isAccepted keeps the UserPreferences default.
     */
    override fun onTrackerStateChanged(trackerMap: HashMap<Int, Boolean>) {
        evidonCallback.onUpdate(
            EvidonUpdate(
                updateReason = EvidonUpdateReason.TrackerStateChanged,
                userPreferences = UserPreferences(trackerMap = trackerMap)
            )
        )
    }
}
