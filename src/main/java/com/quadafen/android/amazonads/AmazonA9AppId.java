/*
 * Wraps a required app ID string so that equality and hashing follow that string, and toString
 * returns it unchanged.
 */
package com.quadafen.android.amazonads;

import com.quadafen.util.Utils;

public class AmazonA9AppId {

    private final String appIdString;

    public AmazonA9AppId(final String appIdString) {
        Utils.requireArgument("appIdString", appIdString);
        this.appIdString = appIdString;
    }

    @Override
    public String toString() {
        return appIdString;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof AmazonA9AppId) {
            return ((AmazonA9AppId) other).appIdString.equals(appIdString);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Adds a fixed offset to the string's hash, so equal IDs still hash alike.
        return 73364672 + appIdString.hashCode();
    }

}
