/*
 * Builds absolute paths under the app's private files directory; the root is read once, when this
 * class is first loaded, so the application instance must exist by then, and only the cache and
 * apk paths end with a separator.
 */
package com.zalratec.vmnovel;

import java.io.File;

/**
 * 文件路径(应用 files 目录下)
 */
public class Constants {
    private static final String ROOT = XsApp.getInstance().getFilesDir().getAbsolutePath() + File.separator;
    public static final String PATH_BOOK_CACHE = ROOT + "book_cache" + File.separator;
    public static final String PATH_FONT = ROOT + "font";
    public static final String PATH_TEMP = ROOT + "temp";
    public static final String PATH_APK = ROOT + "apk" + File.separator;
}
