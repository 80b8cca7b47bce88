/*
 * Extends String with bulk replacement and checks for whether all, any or none of a list of
 * substrings occur.
 */
@file:JvmName("StringUtils")

package com.sybenia.shared.core

inline fun String.replace(replacements: Map<String, String>): String {
    var str = this
    for ((key, value) in replacements) {
        // Replacements run in map order, each on the previous result.
        str = str.replace(key, value)
    }
    return str
}

inline fun String.containsAll(elements: List<String>): Boolean = elements.all { contains(it) }

inline fun String.containsAny(elements: List<String>): Boolean =
    elements.any { contains(it) }

inline fun String.containsNone(elements: List<String>): Boolean =
    elements.none { contains(it) }
