/*
 * Contract for a stream of live stream counts, emitted as an Observable of integers.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import io.reactivex.Observable

interface StreamCountProvider {
    /**
     * How many live streams there are, each time the list is loaded.
     */
    fun execute(): Observable<Int>
}
