package com.sybenia.shared.core.sync

/**
 * @param predicate Controls execution of the provided [block]. When `true`, the block is executed
 *                  inside the `synchronized` block using the provided [lock].
 */
inline fun <R> syncWhen(predicate: Boolean, lock: Any, block: () -> R): R {
    // Without the predicate the block runs unlocked on the caller's thread.
    return if (predicate) {
        synchronized(lock) {
            block()
        }
    } else {
        block()
    }
}
