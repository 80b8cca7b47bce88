/*
 * Filters an in-memory list by a text query on the RxJava computation scheduler. On subscription,
 * filter builds one case-insensitive regex from the query and keeps each item for which any key
 * from itemQueryKeysResolver matches it.
 */
package com.ralleria.android.neutron.search.internal.usecase

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocalSearchUseCase @Inject constructor() {
    fun <T> execute(
        query: String,
        allItems: List<T>,
        itemQueryKeysResolver: (T) -> List<String>
    ): Single<List<T>> {
        return Single.just(allItems)
            .subscribeOn(Schedulers.computation())
            .map {
                filter(query, it, itemQueryKeysResolver)
            }
    }

    private fun <T> filter(
        query: String,
        items: List<T>,
        itemQueryKeysResolver: (T) -> List<String>
    ): List<T> {
        val regex = createQueryRegex(query)

        return items.filter {
            isItemMatchingQuery(regex, it, itemQueryKeysResolver)
        }
    }

    private fun createQueryRegex(query: String): Regex {
        // Dropping every character other than letters, digits, spaces and hyphens leaves only
        // characters that are literal in a regex. For example, "Star-Wars 2!" becomes
        // .*\bStar-Wars.*\b2.*
        val spacesRegex = Regex("[^\\p{L}0-9 \\-]")
        return spacesRegex
            .replace(query, "")
            .split(" ")
            .filter { it.isNotBlank() }
            .joinToString(prefix = ".*\\b", separator = ".*\\b", postfix = ".*")
            .toRegex(RegexOption.IGNORE_CASE)
    }

    private fun <T> isItemMatchingQuery(
        queryRegex: Regex,
        item: T,
        itemQueryKeysResolver: (T) -> List<String>
    ): Boolean {
        // matches needs the whole key to fit, so terms may appear anywhere but in query order,
        // each starting at a word boundary.
        return itemQueryKeysResolver(item).any {
            queryRegex.matches(it)
        }
    }
}
