/*
 * Checks that a null list written through ListTypeConverter comes back as an empty list rather
 * than null.
 */
package com.ralleria.android.neutron.modulesapi.database

import org.junit.Assert.assertEquals
import org.junit.Test

class ListTypeConverterTest {

    private val converter = ListTypeConverter()

    @Test
    fun noListStoredReadsBackAsAnEmptyList() {
        assertEquals(emptyList<String>(), converter.covertToList(converter.convertToString(null)))
    }
}
