/*
 * One-method interface that takes a Throwable; each implementer decides how to handle it.
 */
package com.quadafen.playplex.error

interface ExceptionHandlerUncaught {

    fun uncaughtException(ex: Throwable)
}
