/*
 * Names the kind of content a context's players show, with Unset first.
 */
package com.quadafen.android.player.content;

/**
 * What a context's players show: the home-screen preview player, live channels, on-demand video,
 * or not said (Unset).
 */
public enum ContentType {
    Unset, Home, Live, Vod
}
