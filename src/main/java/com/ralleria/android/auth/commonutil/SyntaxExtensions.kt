package com.ralleria.android.auth.commonutil

import android.content.res.TypedArray

/**
 * Use this extension property to force a [when] used as a statement to be treated as an expression,
 * so the compiler validates that it is exhaustive:
 * ```
 * when (value) {
 *   is A -> doA()
 *   is B -> doB()
 * }.makeExhaustive
 * ```
 */
val Any?.makeExhaustive get() = Unit

/**
 * Extension function to wrap [TypedArray] so it will be recycled after [block] execution to prevent memory leaks
 */
inline fun TypedArray.use(block: (TypedArray) -> Unit) {
    // The array must not be used after this call. recycle() runs only when block returns normally,
    // so an exception from block skips it.
    block(this)
    recycle()
}
