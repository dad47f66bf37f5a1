/*
 * Turns an encrypted chapter string back into text in three steps: Base64-decode it, decrypt with
 * AES/ECB/PKCS5Padding using the key's bytes, then build a string from the result.
 */
package com.zalratec.vmnovel.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 章节内容解密：data 为 Base64(AES/ECB/PKCS5Padding(章节 JSON))，AES 密钥为 key 的 UTF-8 字节。
 */
object ChapterContentUtil {

    @JvmStatic
    fun decode(data: String?, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // Kotlin's toByteArray uses UTF-8. AES accepts only 16, 24 or 32 key bytes, and init
        // throws for any other length.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        // Bad Base64, a wrong key or bad padding throw from here; nothing is caught.
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
    }
}
