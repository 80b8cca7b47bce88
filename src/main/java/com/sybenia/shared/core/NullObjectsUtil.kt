/*
 * Reports whether at least one argument is non-null, and an empty argument list gives false.
 */
package com.sybenia.shared.core

object NullObjectsUtil {
    fun anyNotNull(vararg args: Any?): Boolean {
        for (arg in args) {
            if (arg != null) {
                return true
            }
        }
        return false
    }
}
