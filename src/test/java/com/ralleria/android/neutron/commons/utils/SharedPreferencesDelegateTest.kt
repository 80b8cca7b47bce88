/*
 * Checks the sharedPref property delegates. Each property reads and writes its own key in the
 * holder's SharedPreferences and returns its default while the key is absent. Values are not held
 * in the object: a second holder over the same preferences sees them at once, and so does a read
 * after the key is removed directly.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.Context
import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.remove
import com.ralleria.android.neutron.commons.sharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesDelegateTest {

    /**
     * Each property's type comes from its default: Long, Boolean and String. timestamp is typed
     * explicitly, and 0L already makes it a Long.
     */
    private class Settings(override val sharedPreferences: SharedPreferences) : SharedPreferencesHolder {
        var timestamp: Long by sharedPref("timestamp", 0L)
        var flag by sharedPref("flag", true)
        var name by sharedPref("name", "none")
    }

    private val preferences = org.robolectric.RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun valuesAreStoredUnderTheirKeysAndDefaultsFillMissingOnes() {
        val settings = Settings(preferences)
        assertEquals(0L, settings.timestamp)
        assertEquals(true, settings.flag)

        settings.timestamp = 42L
        settings.flag = false
        settings.name = "kid"

        // A second holder over the same preferences reads what the first wrote.
        val other = Settings(preferences)
        assertEquals(42L, other.timestamp)
        assertEquals(false, other.flag)
        // Reading through the raw preferences shows the delegate stores the plain string under the
        // key "name".
        assertEquals("kid", preferences.getString("name", null))

        preferences.remove("timestamp")
        assertFalse(preferences.contains("timestamp"))
        // With the key gone, the property falls back to its default rather than the 42 written
        // earlier.
        assertEquals(0L, other.timestamp)
    }
}
