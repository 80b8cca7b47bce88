/*
 * Streams an id's Int progress and lets callers ask for a refresh.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Observable

interface ContentProgressRepository {
    fun getProgressFor(id: String): Observable<Int>
    fun refreshProgressFor(id: String)
}
