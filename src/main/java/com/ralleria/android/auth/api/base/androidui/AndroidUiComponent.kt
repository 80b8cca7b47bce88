/*
 * Puts either a Fragment or an Activity behind one sealed type, so callers can launch activities
 * and reach a Context without knowing which host they hold. Each subclass calls
 * startActivityForResult on its host when a request code is given and startActivity otherwise.
 * Factory picks the subclass from the argument's type.
 */
package com.ralleria.android.auth.api.base.androidui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

sealed class AndroidUiComponent: ActivityLauncher {

    val context: Context
        get() = activity

    abstract val activity: Activity

    class FragmentUiComponent(val fragment: Fragment): AndroidUiComponent() {
        /**
         * requireActivity throws if the fragment is not attached, so reading activity or context
         * before attach or after detach fails.
         */
        override val activity: FragmentActivity
            get() = fragment.requireActivity()

        override fun launchActivity(intent: Intent, requestCode: Int?) {
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    class ActivityUiComponent(override val activity: Activity) : AndroidUiComponent() {
        override fun launchActivity(intent: Intent, requestCode: Int?) {
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    object Factory {
        @JvmStatic
        fun create(fragment: Fragment): AndroidUiComponent = FragmentUiComponent(fragment)

        @JvmStatic
        fun create(activity: Activity): AndroidUiComponent = ActivityUiComponent(activity)
    }
}
