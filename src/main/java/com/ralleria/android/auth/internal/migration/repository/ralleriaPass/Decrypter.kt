/*
 * Declares turning a token byte array into a string; the Factory pairs a new CipherImpl with the
 * given DeviceIdRepository inside DecrypterImpl.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepository

interface Decrypter {

    fun decrypt(byteToken: ByteArray): String

    companion object Factory {

        fun create(deviceIdRepository: DeviceIdRepository): Decrypter {
            val cipher = CipherImpl()
            return DecrypterImpl(deviceIdRepository, cipher)
        }
    }
}
