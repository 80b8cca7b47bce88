/*
 * Wraps a HandlerThread; read looper only after start(), because HandlerThread returns no looper
 * before its thread runs.
 */
package com.quadafen.playplex.player.commons.thread

import android.os.HandlerThread
import android.os.Looper

class PlayerThread(private val handlerThread: HandlerThread) {

    val looper: Looper
        get() = handlerThread.looper

    fun start() = handlerThread.start()

    fun quit() {
        handlerThread.quit()
    }
}
