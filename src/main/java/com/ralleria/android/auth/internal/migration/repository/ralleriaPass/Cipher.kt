/*
 * Processes bytes with a caller-supplied SecretKeySpec and returns the outcome as a string.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import javax.crypto.spec.SecretKeySpec

interface Cipher {

    fun process(byteArray: ByteArray, secretKeySpec: SecretKeySpec): String
}
