/*
 * Extracts every entry of a zip archive into a directory using zip4j.
 */
package com.zalratec.vmnovel.utils

import net.lingala.zip4j.core.ZipFile

/**
 * 解压加密的 zip (zip4j)
 */
class CompressOperate_zip4j {

    /** @return "0" 成功, 否则为错误信息 */
    fun uncompressZip4j(zipPath: String, destDir: String, password: String): String {
        return try {
            val zip = ZipFile(zipPath)
            // The password is applied only when the archive reports that it is encrypted.
            if (zip.isEncrypted) zip.setPassword(password)
            zip.extractAll(destDir)
            "0"
        } catch (e: Exception) {
            // Any failure returns the exception text instead of throwing, so callers test the
            // result against "0".
            e.toString()
        }
    }
}
