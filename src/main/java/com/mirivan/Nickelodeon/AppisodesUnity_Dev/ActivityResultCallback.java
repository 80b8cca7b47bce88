/*
 * Single-method callback interface whose onResultSet takes no arguments and returns nothing.
 */
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

public interface ActivityResultCallback {
    public void onResultSet();
}
