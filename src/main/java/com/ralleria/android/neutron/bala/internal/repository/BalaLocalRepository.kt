/*
 * Holds the last Bala update time in seconds in shared preferences. getBalaInfo wraps the value
 * current at call time in a Single, and the setter overwrites it.
 */
package com.ralleria.android.neutron.bala.internal.repository

import android.content.SharedPreferences
import com.ralleria.android.neutron.bala.internal.domain.BalaInfo
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import io.reactivex.Single
import javax.inject.Inject

class BalaLocalRepository @Inject constructor(
    override val sharedPreferences: SharedPreferences
) : SharedPreferencesHolder {

    /**
     * Defaults to 0 when nothing is stored, which the migration step treats as no value yet.
     */
    private var balaUpdateTimeStamp: Long by sharedPref("balaUpdateTimeStamp", 0L)

    internal fun getBalaInfo(): Single<BalaInfo> = Single.just(BalaInfo(balaUpdateTimeStamp))

    fun setBalaLastUpdateTimeInSeconds(lastUpdateTimeInSeconds: Long) {
        balaUpdateTimeStamp = lastUpdateTimeInSeconds
    }
}
