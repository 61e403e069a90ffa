package com.landetor.core.decryption

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads the content lists. Format: Base64(16-byte IV + AES/CBC/PKCS5Padding ciphertext of the UTF-8
 * text), keyed with SHA-256 of the UTF-8 key string.
 */
class DecryptionHelper {

    /**
     * Returns null when the text does not decrypt with the key.
     */
    fun decrypt(text: String, key: String): String? = try {
        val data = Base64.decode(text, Base64.DEFAULT)
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(data, 0, 16)
        )
        String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
