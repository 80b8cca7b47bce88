/*
 * Hands one built JSON beacon to whatever delivers it.
 */
package com.quadafen.android.player.plugin.megabeacon;

import org.json.JSONObject;

/**
 * Sends a Megabeacon reporting beacon on its way.
 */
public interface MegaBeaconMessenger {

    void deliverBeacon(JSONObject beacon);
}
