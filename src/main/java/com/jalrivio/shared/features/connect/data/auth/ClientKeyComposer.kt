/*
 * Derives a client key by SHA-256 hashing a runtime label joined to the configured key, and
 * returns the 32-byte digest as 64 lower-case hex characters.
 */
package com.jalrivio.shared.features.connect.data.auth

import java.security.MessageDigest

class ClientKeyComposer(private val key: String) {

    private fun toHexString(bytes: ByteArray): String {
        val hexString = StringBuffer()
        for (byte in bytes) {
            val value = (byte.toInt() and 0xff).toString(16)
            // Pads single-digit values so every byte takes two characters; for example, 0x0a
            // becomes "0a", not "a".
            if (value.length == 1) hexString.append('0')
            hexString.append(value)
        }
        return hexString.toString()
    }

    // Lower-case hex SHA-256 of "<runtime>_<key>".
    fun compose(runtime: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val byteArray = "${runtime}_$key".toByteArray()
        digest.update(byteArray)
        return toHexString(digest.digest())
    }
}
