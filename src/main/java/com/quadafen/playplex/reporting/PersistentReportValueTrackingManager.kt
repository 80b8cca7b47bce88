/*
 * Keeps the last report value both in memory and in SharedPreferences, under "prev_page_" followed
 * by a suffix from the subclass. Subclasses decide that suffix and how a value is derived from the
 * provider.
 */
package com.quadafen.playplex.reporting

import android.content.SharedPreferences

abstract class PersistentReportValueTrackingManager<T>(private val sharedPreferences: SharedPreferences) :
        ReportValueTrackingManager<T> {

    private var lastReportValue: String? = null

    open fun getDefaultValue(): String = ""

    override fun setLastReportValue(valueProvider: T) {
        lastReportValue = getReportValueFrom(valueProvider)
        // apply() writes to disk asynchronously, while the in-memory copy is updated at once.
        sharedPreferences.edit().putString(key, lastReportValue).apply()
    }

    /**
     * A null or blank in-memory value triggers a reload from preferences, and getDefaultValue() is
     * used when nothing is stored.
     */
    override fun getLastReportValue(): String {
        if (lastReportValue.isNullOrBlank()) {
            lastReportValue = sharedPreferences.getString(key, getDefaultValue())
        }
        return lastReportValue ?: getDefaultValue()
    }

    val key: String
        get() = KEY_REPORT_VALUE + getCustomSharedPrefsKey()

    abstract fun getCustomSharedPrefsKey(): String

    abstract fun getReportValueFrom(valueProvider: T): String

    private companion object {
        const val KEY_REPORT_VALUE = "prev_page_"
    }
}
