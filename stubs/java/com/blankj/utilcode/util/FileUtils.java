package com.blankj.utilcode.util;

import java.io.File;

// Stand-in for utilcode 1.x FileUtils (not served in this package).
public final class FileUtils {
    public static String getFileName(String filePath) {
        // Null throws here; utilcode returns "".
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }
}
