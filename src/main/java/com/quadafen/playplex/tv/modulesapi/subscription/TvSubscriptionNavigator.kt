/*
 * Contract for opening the subscription screen.
 */
package com.quadafen.playplex.tv.modulesapi.subscription

interface TvSubscriptionNavigator {
    fun showSubscriptionScreen()
}
