/*
 * Runs the on-device filter over four fixed names and checks which ones survive each query. Each
 * name is passed as its own single key, and blockingGet waits for the result, so every assert sees
 * the finished list in the names' order.
 */
package com.ralleria.android.neutron.search.internal.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The on-device filter behind the provider search: every word of the query must start a word of a
 * key, in the query's order, ignoring case and punctuation.
 */
class LocalSearchUseCaseTest {

    private val names = listOf("Cable Co", "The Office US", "Sat-TV Plus", "Coastal Cable")

    private fun search(query: String) =
        LocalSearchUseCase().execute(query, names) { listOf(it) }.blockingGet()

    @Test
    fun wordsMustStartWordsOfTheKeyInOrder() {
        assertEquals(listOf("Cable Co", "Coastal Cable"), search("cab"))
        // "able" is inside a word, not at its start.
        assertEquals(emptyList<String>(), search("able"))
        // Here 'coa' starts Coastal and 'cab' starts the later word Cable; in Cable Co the two
        // words stand the other way round, so it drops out.
        assertEquals(listOf("Coastal Cable"), search("coa cab"))
        assertEquals(emptyList<String>(), search("cab coa"))
    }

    @Test
    fun punctuationIsDroppedAndCaseIgnored() {
        assertEquals(listOf("The Office US"), search("THE office!"))
        assertEquals(listOf("Sat-TV Plus"), search("sat-tv"))
        // A query holding regex characters is searched as plain words.
        assertEquals(listOf("Sat-TV Plus"), search("(plus*"))
    }
}
