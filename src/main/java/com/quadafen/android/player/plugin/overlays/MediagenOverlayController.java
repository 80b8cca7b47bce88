package com.quadafen.android.player.plugin.overlays;

/**
 * The app's handle on one player's Mediagen overlays (the images a stream asks to show over the
 * video at given times); the player's binding is this handle.
 */
public interface MediagenOverlayController {
}
