package com.quadafen.android.player.model;

/**
 * One playable stream of a content item.
 */
public interface Stream extends ClipDescriptor {
}
