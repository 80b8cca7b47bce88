/*
 * Reports a new app launch when the intent categories include the launcher category and the caller
 * has not flagged recreation. Null categories, as from an intent without any, count as not a
 * launch.
 */
package com.sybenia.shared.android.util

import android.app.Activity
import android.content.Intent
import java.util.HashSet

class AppLaunchDetector(private val categories: Set<String>? = emptySet()) {
    private var isRecreated = false

    constructor(activity: Activity) : this(activity.intent.categories)

    fun isNewAppLaunch(): Boolean {
        return isLauncher() && !isRecreated
    }

    private fun isLauncher(): Boolean {
        return categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)
    }

    fun setRecreated(isRecreated: Boolean) {
        this.isRecreated = isRecreated
    }

    companion object {
        val EMPTY: Set<String> = HashSet()
    }
}
