/*
 * Subclasses answer the two checks independently; true from both means the work-around applies to
 * content and ads alike.
 */
package com.galsavio.android.uvp.player.dao;

/**
 * A device quirk kept in ObjectStore under "UVP.quirk": says whether the work-around it stands
 * for applies to content playback, to ad playback, or both.
 */
public abstract class AbstractQuirkIdentifier {
    public abstract boolean isNeededForContent();

    public abstract boolean isNeededForAds();
}
