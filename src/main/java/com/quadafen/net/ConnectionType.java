/*
 * Maps Android's active network to a small enum through the deprecated NetworkInfo API, treating a
 * missing manager, a missing network and a network not yet connected alike as NONE.
 */
package com.quadafen.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * How the device is connected right now, as reported with playback.
 */
public enum ConnectionType {
    NONE, WIFI, CELLULAR, ETHERNET, OTHER;

    /** The type of the active network, NONE when there is none or it is not connected. */
    @SuppressWarnings("deprecation")
    public static ConnectionType of(ConnectivityManager connectivityManager) {
        final NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return CELLULAR;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            // Any other network kind, such as VPN or Bluetooth, lands here.
            default:
                return OTHER;
        }
    }
}
