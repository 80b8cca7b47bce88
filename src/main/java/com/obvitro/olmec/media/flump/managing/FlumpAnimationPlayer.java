/*
 * Plays one Flump animation at a time in a FlumpAnimationView, fetching it through
 * FlumpDataManager. setup must run before playAnimation, stopPlaying or tearDown, because all of
 * them use the view. tearDown drops the view, so setup is needed again before the player is
 * reused. At most one retrieval is tracked: its callback prepares and starts the view, or reports
 * completion when nothing came back, then clears the pending handle.
 */
package com.obvitro.olmec.media.flump.managing;

import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;

public class FlumpAnimationPlayer {

    private final FlumpDataManager flumpDataManager;
    /**
     * Null when no request is outstanding; playAnimation relies on this to avoid duplicate
     * requests.
     */
    private FlumpDataManager.Retrieval animationRetrieval = null;
    private FlumpAnimationView animationView;
    private FlumpAnimationView.OnAnimationRenderingListener animationRenderingListener;

    private final FlumpDataManager.AnimationRetrievalListener animationRetrievalListener =
            new FlumpDataManager.AnimationRetrievalListener() {
                @Override
                public void onAnimationRetrieved(
                        FlumpDataManager.Retrieval retrieval, FlumpAnimation animation) {
                    if (animation != null) {
                        animationView.prepareAnimation(animation);
                        animationView.startAnimation();
                    } else {
                        // nothing to play; report completion so the listener can move on
                        if (animationRenderingListener != null) {
                            animationRenderingListener.onAnimationComplete();
                        }
                    }
                    // Cleared after either outcome so the next playAnimation can request again.
                    animationRetrieval = null;
                }
            };

    public FlumpAnimationPlayer(FlumpDataManager flumpDataManager) {
        this.flumpDataManager = flumpDataManager;
    }

    public void setup(FlumpAnimationView animationView,
                      FlumpAnimationView.OnAnimationRenderingListener animationRenderingListener) {
        this.animationView = animationView;
        this.animationRenderingListener = animationRenderingListener;
        // The same listener is given to the view, so its rendering callbacks reach the caller
        // directly.
        animationView.setOnAnimationRenderingListener(animationRenderingListener);
    }

    public void tearDown() {
        // Cancels any pending request before the view and listener are dropped.
        if (animationRetrieval != null) {
            animationRetrieval.cancel();
            animationRetrieval = null;
        }
        animationView.setOnAnimationRenderingListener(null);
        animationView = null;
        animationRenderingListener = null;
    }

    public void playAnimation(String id) {
        // only request a new animation if there is no outstanding request
        // posted to the manager and the animationView doesn't already have an animation
        if (animationRetrieval == null && !animationView.hasAnimation()) {
            animationRetrieval = flumpDataManager.retrieveAnimation(id, animationRetrievalListener);
        }
    }

    public void stopPlaying() {
        animationView.stopAnimation();
        // Also abandons any pending request and clears the handle, so a later playAnimation can
        // request afresh.
        if (animationRetrieval != null) {
            animationRetrieval.cancel();
            animationRetrieval = null;
        }
    }
}
