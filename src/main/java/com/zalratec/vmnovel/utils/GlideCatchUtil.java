/*
 * Reports the size of Glide's internal disk cache folder and empties it, through one shared
 * instance.
 */
package com.zalratec.vmnovel.utils;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.zalratec.vmnovel.XsApp;

import java.io.File;

/**
 * Glide 磁盘缓存的大小与清理
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    private File cacheDir() {
        return new File(XsApp.getInstance().getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    public String getCacheSize() {
        try {
            // The size comes back formatted, and any error is reported as a zero size.
            return FileUtils.formatFileSizeToString(FileUtils.getFolderSize(cacheDir().getAbsolutePath()));
        } catch (Exception e) {
            return FileUtils.formatFileSizeToString(0);
        }
    }

    public void cleanCatchDisk() {
        File[] files = cacheDir().listFiles();
        // listFiles returns null when the folder is missing, and then there is nothing to delete.
        if (files == null) return;
        for (File f : files) {
            try {
                // Each entry is deleted on its own, so one failure does not stop the rest; the
                // cache folder itself stays.
                FileUtils.deleteFileOrDirectory(f);
            } catch (Exception ignored) {
            }
        }
    }
}
