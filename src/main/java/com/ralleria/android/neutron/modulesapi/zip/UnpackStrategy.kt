/*
 * Contract for unpacking the file at a path as a Completable.
 */
package com.ralleria.android.neutron.modulesapi.zip

import io.reactivex.Completable
import java.io.IOException

interface UnpackStrategy {
    @Throws(IOException::class)
    fun unpack(path: String): Completable
}
