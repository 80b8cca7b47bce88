/*
 * Reads the processor count once, when built, and every later read returns that same count.
 */
package com.sybenia.shared.android.device

class RuntimeWrapper(runtime: Runtime) {
    val availableProcessors: Int = runtime.availableProcessors()
}
