/*
 * Picks the Youbora account constant based on whether the app config reports production, and binds
 * the Youbora plugin with it to a player context and activity.
 */
package com.ralleria.android.neutron.player.mediator.wrapper

import android.app.Activity

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.quadafen.android.player.context.VMNPlayerContext
import com.quadafen.android.player.plugin.youbora.YouboraPlugin

import javax.inject.Inject

const val DEV_ACCOUNT = "YOUBORA_DEV_ACCOUNT"
const val PROD_ACCOUNT = "YOUBORA_PROD_ACCOUNT"

class YouboraPluginProxy @Inject constructor(appLocalConfig: AppLocalConfig) {

    /**
     * Fixed at construction, so a given instance always binds with the same account.
     */
    val account: String = if (appLocalConfig.isProduction()) PROD_ACCOUNT else DEV_ACCOUNT

    fun bindPlugin(playerContext: VMNPlayerContext, activity: Activity) {
        YouboraPlugin.bindPlugin(playerContext, activity, account)
    }
}
