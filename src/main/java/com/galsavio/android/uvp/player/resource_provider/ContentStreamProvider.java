/*
 * Forwards every provider call unchanged to a single private URLProvider, so a subclass behaves
 * exactly like URL playback of the content stream. Ids, pause state, seek results and the
 * countdown come straight from the inner provider, and exceptions from loadContent reach the
 * caller as thrown.
 */
package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;

/**
 * A provider whose ad service is not part of this build: it plays the resource's content stream
 * (metadata 103) through a URLProvider it owns, as a stream with no ads.
 */
abstract class ContentStreamProvider extends AbstractResourceProvider {

    private final URLProvider content = new URLProvider();

    @Override
    public String getId() {
        return content.getId();
    }

    @Override
    public void start() {
        content.start();
    }

    @Override
    public void loadContent(String playerId, ResourceConfiguration configuration) throws Exception {
        content.loadContent(playerId, configuration);
    }

    @Override
    public void onEvent(UVPEvent event) {
        content.onEvent(event);
    }

    @Override
    public void pause() {
        content.pause();
    }

    @Override
    public void resume() {
        content.resume();
    }

    @Override
    public boolean isPaused() {
        return content.isPaused();
    }

    @Override
    public void stop() {
        content.stop();
    }

    /**
     * fetchNextAd is passed on as given; this class adds no ad handling around the seek.
     */
    @Override
    public long seekTo(long position, boolean fetchNextAd) {
        return content.seekTo(position, fetchNextAd);
    }

    @Override
    public long getContentCountDownTimer() {
        return content.getContentCountDownTimer();
    }
}
