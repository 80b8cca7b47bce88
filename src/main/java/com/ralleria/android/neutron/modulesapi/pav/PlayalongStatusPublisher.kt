/*
 * Streams PlayalongStatus values as an RxJava Observable.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Observable

interface PlayalongStatusPublisher {
    fun getStatus(): Observable<PlayalongStatus>
}
