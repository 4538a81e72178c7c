/*
 * Hashes strings with MD5 and renders bytes as lowercase hex, two digits per byte.
 */
package app.common

import java.security.MessageDigest

object Md5Utils {
    fun md5(input: String): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input.toByteArray())
            toHexString(digest.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toHexString(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (b in bytes) {
            // Masking maps signed bytes into 0..255, so -1 prints as "ff"; a single digit such as
            // "a" gets a leading zero to become "0a".
            val hex = (b.toInt() and 0xFF).toString(16)
            if (hex.length == 1) {
                hexString.append("0").append(hex)
            } else {
                hexString.append(hex)
            }
        }
        return hexString.toString()
    }
}
