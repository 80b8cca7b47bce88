/*
 * Unchecked exception carrying an optional error text and a fixed code of 5.
 */
package com.quadafen.playplex.tv.modulesapi.alexastrategy

class AlexaException(val errorMessage: String = "") : RuntimeException() {
    val errorCode = 5
}
