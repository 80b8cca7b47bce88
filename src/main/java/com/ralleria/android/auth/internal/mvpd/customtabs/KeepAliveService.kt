package com.ralleria.android.auth.internal.mvpd.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Exists only to be bound, and onBind hands out a plain Binder with no methods.
 */
internal class KeepAliveService : Service() {
    override fun onBind(intent: Intent): IBinder = staticBinder

    companion object {
        // The same binder instance is returned to every client.
        private val staticBinder = Binder()
    }
}
