/*
 * Wraps another string store so that values are encrypted with one fixed password before writing
 * and decrypted after reading. Every key gets keyPrefix in front, and a missing entry reads as
 * null without calling decrypt.
 */
package com.ralleria.android.auth.internal.accesstoken.repository.encrypting

import com.ralleria.android.auth.internal.base.repository.KeyValueStore

internal class EncryptingKeyValueStore(
    private val wrapped: KeyValueStore<String>,
    private val encrypter: Encrypter,
    private val password: String,
    private val keyPrefix: String = ""
) : KeyValueStore<String> {
    override fun get(key: String): String? = wrapped.get(keyPrefix + key)
        ?.let { encrypter.decrypt(it, password) }

    override fun set(
        key: String,
        value: String
    ) {
        wrapped.set(keyPrefix + key, encrypter.encrypt(value, password))
    }

    override fun remove(key: String) {
        wrapped.remove(keyPrefix + key)
    }
}
