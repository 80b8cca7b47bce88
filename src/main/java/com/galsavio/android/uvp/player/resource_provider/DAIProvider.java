package com.galsavio.android.uvp.player.resource_provider;

/**
 * Plays a resource routed as provider 5 (IMA dynamic ad insertion). The ad-stitching stream
 * service is not part of this build, so the provider plays the resource's content stream (metadata 103)
 * through a URLProvider it owns and keeps the calls UVPAPI makes on a DAI provider (ad click,
 * ad tag parameters, post-roll) as the ones of a stream without stitched ads.
 */
public final class DAIProvider extends ContentStreamProvider {
}
