package com.galsavio.android.uvp.player.resource_provider;

/**
 * Plays a resource routed as provider 6 (a VAST ad tag around the content). The VAST ad
 * playback service is not part of this build, so the provider plays the resource's content stream
 * (metadata 103) through a URLProvider it owns, as a stream with no ads scheduled.
 */
public final class VASTProvider extends ContentStreamProvider {
}
