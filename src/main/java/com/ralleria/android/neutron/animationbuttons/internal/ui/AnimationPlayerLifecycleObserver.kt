/*
 * Connects a Flump animation player to an Android lifecycle so playback follows the screen's
 * visibility. Construction registers the observer, onStateChanged maps start, stop and destroy to
 * player calls, and the completion listener reports the finished id to
 * MarkAnimationCompleteUseCase before the caller's callback. The same player and view are reused
 * on every start.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obvitro.olmec.media.flump.ktx.ui.OnCompleteAnimationListener
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase

/**
 * Plays animation [id] in [animationView] while [lifecycle] is started: the player is set up and
 * playing from ON_START, stopped and torn down at ON_STOP, and the observer leaves the lifecycle at
 * ON_DESTROY. When the animation ends it is marked complete (so the next button gets queued) and
 * [onAnimationFinishedCallback] runs.
 */
class AnimationPlayerLifecycleObserver(
    private val markAnimationCompleteUseCase: MarkAnimationCompleteUseCase,
    private val animationPlayer: FlumpAnimationPlayer,
    private val animationView: FlumpAnimationView,
    private val lifecycle: Lifecycle,
    private val id: String,
    private val onAnimationFinishedCallback: () -> Unit
) : LifecycleEventObserver {

    /**
     * Callers supply only the per-screen values; the factory provides the use case and the player.
     */
    interface Factory {
        fun createAndAttachToLifecycle(
            lifecycle: Lifecycle,
            animationView: FlumpAnimationView,
            id: String,
            onAnimationFinishedCallback: () -> Unit
        ): AnimationPlayerLifecycleObserver
    }

    /**
     * Registering in init means constructing is attaching; addObserver replays missed events, so
     * an already started lifecycle begins playing at once.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // setup runs on every ON_START, so a stop and restart sets the player up again
                // with a fresh listener and calls playAnimation anew.
                animationPlayer.setup(animationView, OnCompleteAnimationListener {
                    markAnimationCompleteUseCase.execute(id)
                    onAnimationFinishedCallback()
                })
                animationPlayer.playAnimation(id)
            }
            Lifecycle.Event.ON_STOP -> {
                // Stop comes before tearDown, mirroring setup before play.
                animationPlayer.stopPlaying()
                animationPlayer.tearDown()
            }
            Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
