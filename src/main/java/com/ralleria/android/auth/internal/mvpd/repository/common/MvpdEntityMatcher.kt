/*
 * Factory.matcher builds one matcher per query string; matches then tests each provider against
 * that query.
 */
package com.ralleria.android.auth.internal.mvpd.repository.common

/**
 * Tells whether a provider matches a search query.
 */
interface MvpdEntityMatcher {

    fun matches(entity: BaseMvpdEntity): Boolean

    interface Factory {
        fun matcher(query: String): MvpdEntityMatcher
    }
}
