// Stand-in for the Evidon App Notice consent SDK (com.evidon.privacy.appnoticesdk), which no registry serves.
// Written from the project's callers (com.quadafen.android.gdpr.CallbackAdaptor); not the vendor's code.
package com.evidon.privacy.appnoticesdk.callbacks;

import java.util.HashMap;

/**
 * Receives the user's consent decisions. Each tracker map is keyed by tracker id, true meaning allowed.
 */
public interface AppNotice_Callback {
    void onOptionSelected(boolean isAccepted, HashMap<Integer, Boolean> trackerMap);

    void onNoticeSkipped(boolean isAccepted, HashMap<Integer, Boolean> trackerMap);

    void onTrackerStateChanged(HashMap<Integer, Boolean> trackerMap);
}
