// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): its debug logger,
// here writing to the Android log.
package com.mux.stats.sdk.core.util;

import android.util.Log;

public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
