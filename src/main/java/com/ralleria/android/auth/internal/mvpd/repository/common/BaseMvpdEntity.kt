/*
 * Fields shared by every provider entity type, so generic code can handle them all.
 */
package com.ralleria.android.auth.internal.mvpd.repository.common

/**
 * A TV provider as the search matches it: by any of its names.
 */
interface BaseMvpdEntity {
    val code: String
    val primaryName: String
    val allNames: List<String>
}
