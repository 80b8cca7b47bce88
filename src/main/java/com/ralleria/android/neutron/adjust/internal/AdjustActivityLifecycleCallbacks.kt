/*
 * Forwards activity resume and pause events to the Adjust SDK's onResume and onPause, inheriting
 * the other callbacks from EmptyActivityLifecycleCallbacks.
 */
package com.ralleria.android.neutron.adjust.internal

import android.app.Activity
import com.adjust.sdk.Adjust
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks

class AdjustActivityLifecycleCallbacks : EmptyActivityLifecycleCallbacks() {

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }
}
