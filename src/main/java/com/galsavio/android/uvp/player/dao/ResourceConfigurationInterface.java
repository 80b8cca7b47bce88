/*
 * Implementors store metadata in a map keyed by integer codes and hold the surface view and
 * provider code that UVPAPI reads when routing playback.
 */
package com.galsavio.android.uvp.player.dao;

import android.view.View;

/**
 * What UVPAPI needs of a media resource handed to it: its metadata by key, the view it plays
 * on and the provider code that routes it. ResourceConfiguration (flat) and BaseResourceConfiguration (typed) implement it.
 */
public interface ResourceConfigurationInterface {
    /**
     * The key is a boxed Integer, so callers may pass null. How null is handled depends on the
     * implementation.
     */
    Object getMetadata(Integer key);

    void setMetadata(Integer key, Object value);

    View getVideoSurface();

    void setVideoSurface(View playerSurface);

    /**
     * The provider code selects which player backend handles the resource.
     * CustomResourceConfiguration, for example, sets 7.
     */
    void setProvider(int provider);
}
