package com.zalratec.vmnovel.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 章节内容解密: data 为 Base64 的 AES/ECB/PKCS5Padding 密文, 密钥为 key 的 UTF-8 字节(24 字节即 AES-192)
 */
object ChapterContentUtil {

    @JvmStatic
    fun decode(data: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
