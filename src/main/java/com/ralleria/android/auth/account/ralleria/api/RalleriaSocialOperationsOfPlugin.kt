@file:JvmName("RalleriaSocialOperationsOfPluginKt")

package com.ralleria.android.auth.account.ralleria.api

import com.ralleria.android.auth.account.base.api.SocialPlugin

/**
 * The R-account operations of this plugin, as [getRalleriaSocialOperations] gives them.
 */
val SocialPlugin.ralleriaSocialOperations: RalleriaSocialOperations
    get() = getRalleriaSocialOperations()
