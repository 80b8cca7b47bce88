/*
 * Adapts CustomResourceConfiguration, built with a zero second argument, to
 * UvpResourceConfiguration by handing back itself as the base configuration.
 */
package com.melvezo.android.player.configuration

import android.content.Context
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration
import com.galsavio.android.uvp.player.dao.CustomResourceConfiguration

class UvpCustomResourceConfiguration(context: Context) : CustomResourceConfiguration(context, 0L), UvpResourceConfiguration {
    override val baseConfig: BaseResourceConfiguration
        get() = this
}
