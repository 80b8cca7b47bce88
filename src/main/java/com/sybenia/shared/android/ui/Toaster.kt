/*
 * Shows long or short toasts from text or string resource ids, posting every toast to the main
 * looper so calls from background threads still display on the main thread.
 */
package com.sybenia.shared.android.ui

import android.content.Context
import android.os.Handler
import android.widget.Toast
import javax.inject.Inject

class Toaster @Inject constructor(private val context: Context) {

    private val mainHandler = Handler(context.mainLooper)

    fun longToast(message: String) {
        showToast(message, Toast.LENGTH_LONG)
    }

    fun longToast(message: Int) {
        showToast(getString(message), Toast.LENGTH_LONG)
    }

    fun shortToast(message: String) {
        showToast(message, Toast.LENGTH_SHORT)
    }

    fun shortToast(message: Int) {
        showToast(getString(message), Toast.LENGTH_SHORT)
    }

    private fun showToast(message: String, length: Int) = mainHandler.post {
        Toast.makeText(context, message, length).show()
    }

    /**
     * Resource ids are resolved here on the calling thread, before the toast is posted.
     */
    private fun getString(message: Int): String = context.getString(message)

}
