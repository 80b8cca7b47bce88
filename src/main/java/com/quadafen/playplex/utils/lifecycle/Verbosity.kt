/*
 * Maps each level to the matching android.util.Log call, letting callers choose log priority as a
 * plain value.
 */
package com.quadafen.playplex.utils.lifecycle

import android.util.Log

enum class Verbosity {
    VERBOSE {
        override fun log(tag: String, it: String) = Log.v(tag, it)
    },
    DEBUG {
        override fun log(tag: String, it: String) = Log.d(tag, it)
    };

    abstract fun log(tag: String, it: String): Int
}
