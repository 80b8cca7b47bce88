/*
 * Turns a Base64 string into text by decoding it with Android's default Base64 flags and reading
 * the bytes as UTF-8.
 */
package com.ralleria.android.neutron.rootdetector.internal.utils

import android.util.Base64

import javax.inject.Inject

class StringBase64Decoder @Inject constructor() {

    fun decode(data: String): String {
        val decodedData = Base64.decode(data, Base64.DEFAULT)
        return String(decodedData)
    }
}
