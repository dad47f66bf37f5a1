package com.blankj.utilcode.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stand-in for utilcode 1.x EncryptUtils (not served in this package).
public final class EncryptUtils {
    // MD5 of data followed by salt, as upper-case hex.
    public static String encryptMD5ToString(String data, String salt) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((data + salt).getBytes())) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
