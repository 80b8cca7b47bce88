/*
 * Opens an ad's address in whichever app handles an ACTION_VIEW intent, started from the video
 * activity.
 */
package com.ralleria.android.neutron.player.internal.navigation

import android.content.Intent
import android.net.Uri

import com.ralleria.android.neutron.player.VideoActivity
import com.quadafen.playplex.dagger.scope.ActivityScope

import java.net.URI

import javax.inject.Inject

@ActivityScope
internal class VideoAdNavigator @Inject constructor(
    private val activity: VideoActivity
) {
    fun launchAdUrl(url: URI) {
        // The java.net.URI is turned into text and parsed into an Android Uri. If no app can
        // handle the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
    }
}
