/*
 * Round-trips a map of string keys to long values through MapTypeConverter and checks how a null
 * map is written and read back.
 */
package com.ralleria.android.neutron.modulesapi.database

import org.junit.Assert.assertEquals
import org.junit.Test

class MapTypeConverterTest {

    private val converter = MapTypeConverter()

    @Test
    fun largeTimestampsSurviveTheRoundTripAsLongs() {
        // 1_700_000_000_123 is far above the Int maximum of 2,147,483,647, so it survives only if
        // it is read back as a Long; 0 covers the smallest value.
        val stored = mapOf("episode-1" to 1_700_000_000_123L, "episode-2" to 0L)

        val read = converter.covertToMap(converter.convertToString(stored))

        assertEquals(stored, read)
        // Map equality alone could pass with boxed values of another type, so the runtime class of
        // one value is checked as well.
        assertEquals(java.lang.Long::class.java, read.getValue("episode-1").javaClass)
    }

    @Test
    fun noMapIsStoredAsAnEmptyString() {
        assertEquals("", converter.convertToString(null))
    }

    @Test
    fun noMapStoredReadsBackAsAnEmptyMap() {
        assertEquals(emptyMap<String, Long>(), converter.covertToMap(converter.convertToString(null)))
    }
}
