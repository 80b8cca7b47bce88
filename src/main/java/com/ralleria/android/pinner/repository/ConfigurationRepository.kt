/*
 * Gives the configuration as a Single, meaning one value or one error per subscription.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.RealizersConfig
import io.reactivex.Single

/**
 * Source of the realizers configuration for an app.
 */
interface ConfigurationRepository {

    fun getRealizersConfig(appData: AppData): Single<RealizersConfig>
}
