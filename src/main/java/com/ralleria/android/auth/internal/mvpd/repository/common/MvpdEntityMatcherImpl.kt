package com.ralleria.android.auth.internal.mvpd.repository.common

import java.util.regex.Pattern

internal class MvpdEntityMatcherImpl(query: String) : MvpdEntityMatcher {

    /**
     * The query is matched as literal text, case-insensitive, and must start a name or follow
     * whitespace; "cab" finds "Best Cable" but not "Pedicab".
     */
    private val queryPrefixPattern: Pattern = Pattern.compile("(^|\\s)" + Pattern.quote(query), Pattern.CASE_INSENSITIVE)

    override fun matches(entity: BaseMvpdEntity): Boolean {
        return atLeastOneNameMatches(entity)
    }

    private fun atLeastOneNameMatches(entity: BaseMvpdEntity): Boolean {
        return entity.allNames.any { matchesQuery(it) }
    }

    private fun matchesQuery(text: String): Boolean {
        return queryPrefixPattern.matcher(text).find()
    }

    class Factory : MvpdEntityMatcher.Factory {

        override fun matcher(query: String): MvpdEntityMatcherImpl {
            return MvpdEntityMatcherImpl(query)
        }

    }

}
