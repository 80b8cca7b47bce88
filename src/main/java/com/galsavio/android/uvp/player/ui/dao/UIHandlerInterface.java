package com.galsavio.android.uvp.player.ui.dao;

/**
 * The type of UIConfig.uiHandler, the host's own handler of a skinned player; the library only
 * keeps the reference.
 */
public interface UIHandlerInterface {
}
