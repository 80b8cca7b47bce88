package com.ralleria.android.neutron.commons.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.ralleria.android.neutron.modulesapi.common.IText

private fun CharSequence.formatWithMap(
    resources: Resources,
    mapping: Map<String, IText>,
    verifyPlaceholders: Boolean
): CharSequence {
    // Plain text loses no styling on the String path, so only Spanned input needs
    // SpannableStringBuilder to keep its spans.
    return if (this !is Spanned) {
        @Suppress("USELESS_CAST")
        (toString().formatWithMap(resources, mapping, verifyPlaceholders)
                as CharSequence)
    } else {
        SpannableStringBuilder(this)
            .replacePlaceholders(resources, mapping)
            .also {
                if (verifyPlaceholders) {
                    it.verifyPlaceholders()
                }
            }
    }
}

private fun String.formatWithMap(
    resources: Resources,
    mapping: Map<String, IText>,
    verifyPlaceholders: Boolean
): String {
    return StringBuilder(this)
        .replacePlaceholders(resources, mapping)
        .toString()
        .also {
            if (verifyPlaceholders) {
                it.verifyPlaceholders()
            }
        }
}

private fun <T : CharSequence> T.verifyPlaceholders() {
    // Any braced text left over fails with IllegalArgumentException, including "{}" and braces
    // that came in through a replacement value.
    require(!"\\{(.*?)\\}".toRegex().containsMatchIn(this)) { "Not all placeholders were replaced" }
}

private fun StringBuilder.replacePlaceholders(
    resources: Resources,
    mapping: Map<String, IText>
): StringBuilder {
    // Key "name" matches "{name}". Entries are applied in map order, so a value containing another
    // key's placeholder may be replaced by a later entry.
    mapping.mapKeys { "{${it.key}}" }
        .forEach {
            // toString() drops any spans the value carries.
            replaceAll(it.key, it.value.get(resources).toString())
        }
    return this
}


private fun SpannableStringBuilder.replacePlaceholders(
    resources: Resources,
    mapping: Map<String, IText>
): SpannableStringBuilder {
    mapping.mapKeys { "{${it.key}}" }
        .forEach {
            replaceAll(it.key, it.value.get(resources))
        }
    return this
}

private fun SpannableStringBuilder.replaceAll(
    from: String,
    to: CharSequence
): SpannableStringBuilder {
    var startIndex = toString().indexOf(from)
    while (startIndex != -1) {
        replace(startIndex, startIndex + from.length, to)
        // The search resumes after the inserted text, so a value that contains its own placeholder
        // is not replaced again and the loop ends.
        startIndex = toString().indexOf(from, startIndex + to.length)
    }
    return this
}

private fun StringBuilder.replaceAll(
    from: String,
    to: String
): StringBuilder {
    var startIndex = indexOf(from)
    while (startIndex != -1) {
        replace(startIndex, startIndex + from.length, to)
        // The search resumes past the inserted value, so a value that contains the placeholder
        // cannot loop forever.
        startIndex = indexOf(from, startIndex + to.length)
    }
    return this
}
