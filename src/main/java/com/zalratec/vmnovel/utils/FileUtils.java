/*
 * Builds paths for book, font, temp and APK files from the directory roots in Constants, creates
 * those files and directories on demand, and offers general file helpers: tar.gz extraction,
 * recursive copy, move and delete, folder size, whole-file text read and write, size formatting
 * and charset detection. Chapter files and the catalogue share one directory per book, named by
 * the book id. getChapterFile, getCatalogsFile and the temp/APK creators all go through
 * createFile, which makes missing parent directories before creating an empty file. Both
 * extractors pass every tar entry name through resolveEntryFile, so an entry that resolves outside
 * the target directory throws and ends the whole extraction with false. Many methods catch
 * exceptions and print them instead of throwing.
 */
package com.zalratec.vmnovel.utils;

import android.content.Context;
import android.os.Environment;

import com.zalratec.vmnovel.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;

public class FileUtils {
    /**
     * 获取章节文件路径
     */
    public static String getChapterPath(int bookId, int chapterId) {
        // bookId is appended straight to PATH_BOOK_CACHE with no separator added here. For
        // example, bookId 12 and chapterId 345 give PATH_BOOK_CACHE + "12" + separator +
        // "345.txt".
        return Constants.PATH_BOOK_CACHE + bookId + File.separator + chapterId + ".txt";
    }

    /**
     * 获取章节目录文件路径
     */
    public static String getCatalogsPath(int bookId) {
        // The catalogue sits in the same per-book directory as the chapters. Its fixed name
        // "list.txt" cannot clash with chapter files, which are named by a numeric id.
        return Constants.PATH_BOOK_CACHE + bookId + File.separator + "list.txt";
    }

    public static String getFontPath(String ttfName) {
        // The name is used as given, so lookups are case sensitive, and ".ttf" is always appended.
        return Constants.PATH_FONT + File.separator + ttfName + ".ttf";
    }

    /**
     * 获取章节文件
     *
     * @param bookId    书籍ID
     * @param chapterId 章节ID
     * @return 文件
     */
    public static File getChapterFile(int bookId, int chapterId) {
        // Any exception during creation is swallowed, so the caller gets the File object whether
        // or not it now exists on disk.
        File chapterFile = null;
        try {
            chapterFile = new File(getChapterPath(bookId, chapterId));
            if (!chapterFile.exists()) FileUtils.createFile(chapterFile);
        } catch (Exception e) {
        }
        return chapterFile;
    }

    /**
     * 获取章节目录文件
     *
     * @param bookId 书籍ID
     * @return 文件
     */
    public static File getCatalogsFile(int bookId) {
        File chapterFile = new File(getCatalogsPath(bookId));
        // A missing catalogue is created empty, along with the book directory, so a first read
        // sees a zero-length file rather than a missing one.
        if (!chapterFile.exists()) FileUtils.createFile(chapterFile);
        return chapterFile;
    }

    /**
     * 检测章节文件是否存在
     *
     * @param bookId    书籍ID
     * @param chapterId 章节ID
     * @return true 存在
     */
    public static boolean checkChapterFileExist(int bookId, int chapterId) {
        File chapterFile = new File(getChapterPath(bookId, chapterId));
        // Unlike getChapterFile this only checks and never creates. Calling getChapterFile first
        // would create an empty file and make this return true.
        return chapterFile.exists();
    }

    /**
     * 获取书籍目录
     *
     * @param bookId 书籍ID
     * @return File
     */
    public static File getBookDir(int bookId) {
        return new File(Constants.PATH_BOOK_CACHE + bookId);
    }

    /**
     * 获取书架目录
     *
     * @return File
     */
    public static File getBooksDir() {
        return new File(Constants.PATH_BOOK_CACHE);
    }

    /**
     * 创建书籍中存放章节的目录
     */
    public static File createBookDir(int bookId) {
        // mkdirs also creates the book cache root if it is missing.
        File bookDir = getBookDir(bookId);
        if (bookDir == null || !bookDir.exists()) {
            if (bookDir != null) bookDir.mkdirs();
        }
        return bookDir;
    }

    /**
     * 生成临时文件
     *
     * @return 临时文件
     */
    public static File createTempFile() {
        // The name depends only on the current millisecond. Two calls in the same millisecond get
        // the same path, and because an existing file is not recreated, both receive the same
        // file.
        String tempFilePath = Constants.PATH_TEMP + "/tmp__" + System.currentTimeMillis();
        File tempFile = new File(tempFilePath);
        if (!tempFile.exists()) {
            createFile(tempFile);
        }
        return tempFile;
    }

    /**
     * 生成临时文件
     *
     * @return 临时文件
     */
    public static File createTempFile(int id) {
        // The id leads the name, so id 7 gives a file named "7_" followed by the current
        // milliseconds.
        String tempFilePath = Constants.PATH_TEMP + "/" + id + "_" + System.currentTimeMillis();
        File tempFile = new File(tempFilePath);
        if (!tempFile.exists()) {
            createFile(tempFile);
        }
        return tempFile;
    }

    /**
     * 生成字体临时文件
     *
     * @return 临时文件
     */
    public static File createFontTempFile() {
        // Created in the font directory without the ".ttf" suffix that getFontPath adds, so
        // getFontFile does not resolve this file under any name.
        String tempFilePath = Constants.PATH_FONT + File.separator + "font_" + System.currentTimeMillis();
        File tempFile = new File(tempFilePath);
        if (!tempFile.exists()) {
            createFile(tempFile);
        }
        return tempFile;
    }

    /**
     * 生成APK文件
     *
     * @return apk文件
     */
    public static File createAPKFile() {
        // The name is fixed, so each call deletes any earlier upgrade file and starts over with an
        // empty one.
        String APKPath = Constants.PATH_TEMP + "/upgrade.apk";
        File tempFile = new File(APKPath);
        //检测有无存在  有则删除
        if (tempFile.exists()) tempFile.delete();
        //重新创建
        FileUtils.createFile(tempFile);
        return tempFile;
    }

    public static File createAPKFile(String url) {
        com.blankj.utilcode.util.FileUtils.getFileName(url);
        // The file name is taken from the URL's last path segment, so different URLs ending in the
        // same name map to the same local file.
        String APKPath = Constants.PATH_APK + com.blankj.utilcode.util.FileUtils.getFileName(url);
        File tempFile = new File(APKPath);
        //已存在且大于5M则直接使用, 否则删除
        if (tempFile.exists()) {
            // 1024 * 1024 * 5 is 5,242,880 bytes. A file of exactly that size is not reused; it is
            // deleted and recreated empty.
            if (tempFile.length() > 1024 * 1024 * 5) {
                MLog.e("==========>>>> apk 已存在 = "+APKPath);
                return tempFile;
            }
            tempFile.delete();
        }
        MLog.e("==========>>>> apk 创建下载 = "+APKPath);
        //重新创建
        FileUtils.createFile(tempFile);
        return tempFile;
    }

    /**
     * 通过字体名称(区分大小写)找字体文件
     *
     * @param ttfName 字体名称
     * @return file
     */
    public static File getFontFile(String ttfName) {
        return new File(getFontPath(ttfName));
    }

    /**
     * 解压tar.gz 的文件到指定的路径
     *
     * @param sourceFile 解压缩的文件
     * @param targetDir  解压缩到指定目录
     */
    public static boolean unTarGzFile(String sourceFile, String targetDir) {
        // Stays true unless an exception escapes: an unreadable source, a corrupt gzip or tar
        // stream, a rejected entry name or a failed write. Files written before the failure are
        // left in place.
        boolean result = true;
        try (
                FileInputStream fis = new FileInputStream(new File(sourceFile));
                GZIPInputStream gzipInputStream = new GZIPInputStream(new BufferedInputStream(fis))
        ) {
            // Decompression happens first in the gzip stream; the tar reader then splits the
            // decompressed bytes into entries.
            try (ArchiveInputStream is = new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.TAR, gzipInputStream)) {

                TarArchiveEntry entry = null;

                while ((entry = (TarArchiveEntry) is.getNextEntry()) != null) {
                    if (entry.isDirectory()) {
                        String name = entry.getName();
                        // The returned File is discarded; the call is made only so that a
                        // directory name escaping targetDir throws before anything is created.
                        resolveEntryFile(targetDir, name);
                        createDirectory(targetDir, entry.getName());
                        continue;
                    } else {
                        File file = resolveEntryFile(targetDir, entry.getName());
                        // Passing null as subDir makes createDirectory use the parent path alone.
                        createDirectory(file.getParent() + File.separator, null);

                        // false opens the file for overwrite, so a file already present from an
                        // earlier extraction is replaced.
                        try (OutputStream out = new FileOutputStream(file, false)) {
                            byte[] buffer = new byte[2048];
                            int len;
                            // The archive stream returns -1 at the end of the current entry, not
                            // the whole archive, so this loop copies exactly one entry.
                            while ((len = is.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * 解压tar.gz 的文件到指定的路径
     *
     * @param sourceFile 解压缩的文件
     * @param targetDir  解压缩到指定目录
     */
    public static boolean unTarGzTextFile(String sourceFile, String targetDir) {
        // Unlike unTarGzFile, a failed write of one file is printed and skipped without changing
        // result. Only errors outside that inner block, including a rejected entry name, return
        // false.
        boolean result = true;
        try (
                FileInputStream fis = new FileInputStream(new File(sourceFile));
                GZIPInputStream gzipInputStream = new GZIPInputStream(new BufferedInputStream(fis))
        ) {
            try (ArchiveInputStream is = new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.TAR, gzipInputStream)) {

                TarArchiveEntry entry = null;

                while ((entry = (TarArchiveEntry) is.getNextEntry()) != null) {
                    if (entry.isDirectory()) {
                        String name = entry.getName();
                        resolveEntryFile(targetDir, name);
                        createDirectory(targetDir, entry.getName());
                        continue;
                    } else {
                        File file = resolveEntryFile(targetDir, entry.getName());
                        createDirectory(file.getParent() + File.separator, null);

                        // 单个文件写入失败时只打印异常, 继续解压下一个
                        try (OutputStream out = new FileOutputStream(file, false)) {
                            // The entry is read fully into memory and written in one call, so
                            // memory use grows with the largest entry.
                            try (ByteArrayOutputStream temp = new ByteArrayOutputStream()) {
                                byte[] buffer = new byte[2048];
                                int len;
                                while ((len = is.read(buffer)) != -1) {
                                    temp.write(buffer, 0, len);
                                }

                                out.write(temp.toByteArray());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison. With targetDir
     * "/data/out", an entry "../x" resolves to "/data/x", which fails the prefix check and throws.
     * The trailing separator in prefix keeps a sibling such as "/data/outside/x" from passing. A
     * path equal to the base itself is allowed, as for an entry named "./". The returned File
     * keeps the non-canonical path.
     */
    private static File resolveEntryFile(String targetDir, String entryName) throws IOException {
        String basePath = new File(targetDir + File.separator).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File file = new File(targetDir + File.separator + entryName);
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return file;
    }

    /**
     * A null or blank subDir means only outputDir is created. The result of mkdirs is not checked,
     * so the caller learns nothing if creation fails.
     */
    public static void createDirectory(String outputDir, String subDir) {
        File file = new File(outputDir);
        if (!(subDir == null || subDir.trim().equals(""))) {
            file = new File(outputDir + File.separator + subDir);
        }
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * 获得App的文件夹路径
     *
     * @param context 上下文
     * @return 文件夹路径
     */
    public static synchronized String createRootPath(Context context) {
        // getExternalFilesDir can return null even when storage reports mounted, which is why the
        // internal files directory is checked separately as the fallback.
        File cacheFile = null;
        // 有SD卡使用SD卡其中目录
        if (isSdCardAvailable()) {
            cacheFile = context.getExternalFilesDir(null);
        }
        // 手机内部其中目录
        if (cacheFile == null) {
            cacheFile = context.getFilesDir();
        }
        return cacheFile.getPath();
    }

    /**
     * Same selection as createRootPath, but over the external and internal cache directories.
     */
    public static synchronized String createOldRootPath(Context context) {
        File cacheFile = null;
        // 有SD卡使用SD卡其中目录
        if (isSdCardAvailable()) {
            cacheFile = context.getExternalCacheDir();
        }
        // 手机内部其中目录
        if (cacheFile == null) {
            cacheFile = context.getCacheDir();
        }
        return cacheFile.getPath();
    }

    public static boolean isSdCardAvailable() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * createNewFile leaves an existing file untouched, so callers that need an empty file delete
     * it first, as createAPKFile does. A path with no parent makes getParentFile return null; the
     * exception is caught and printed.
     */
    public static String createFile(File path) {
        try {
            if (!path.getParentFile().exists()) {
                path.getParentFile().mkdirs();
                path.createNewFile();
                LogUtils.i("----- 创建文件" + path.getAbsolutePath());
            } else {
                LogUtils.i("----- 创建文件" + path.getAbsolutePath());
                path.createNewFile();
                return path.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void writeFile(String path, String text, boolean append) {
        LogUtils.i("save:" + path);
        try {
            // append false truncates the file. getBytes uses the platform default charset, which
            // is UTF-8 on Android.
            FileOutputStream fio = new FileOutputStream(path, append);
            fio.write(text.getBytes());
            fio.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both for a missing file and on a read error, and "" for an empty file. Each
     * line gets a '\n', so "\r\n" endings become "\n" and a final newline is always present.
     */
    public static String loadStringFromFile(String path) {
        if (!new File(path).exists()) return null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(path)));

            StringBuilder text = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件比特大小
     * @return 格式化之后的带单位的文件大小
     */
    public static String formatFileSizeToString(long fileSize) {
        // The limits are powers of 1024 and one decimal is kept. For example, 1536 gives "1.5KB"
        // and 1023 gives "1023.0B". DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        String fileSizeString;
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 删除文件, 或文件夹及其下所有文件
     *
     * @param dir 目标文件夹
     * @return success
     */
    public static boolean deleteFileOrDirectory(File dir) throws IOException {
        // Returns false for null or a path that is neither file nor directory. The results of
        // deleting the children are ignored; the final dir.delete reports whether the directory
        // itself went, which fails if any child remained.
        try {
            if (dir != null && dir.isFile()) {
                return dir.delete();
            } else if (dir != null && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    return dir.delete();
                }
                for (int i = 0; i < files.length; i++) {
                    deleteFileOrDirectory(files[i]);
                }
                return dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 拷贝文件或者文件夹
     *
     * @param oldPath 原文件路径
     * @param newPath 复制后路径
     */
    public static boolean copyDir(String oldPath, String newPath) {
        // For a directory, newPath is joined to child names with no separator, so it must end in
        // "/": copying "/a/" to "/b/" copies "/a/c.txt" to "/b/c.txt". For a single file, newPath
        // is treated as a target directory by copyFileToDir.
        File file = new File(oldPath);
        if (!file.exists()) {
            return false;
        }

        File[] files;
        boolean success = true;
        if (file.isDirectory()) {//如果是文件夹
            files = file.listFiles();
            file = new File(newPath);
            if (!file.exists()) {
                file.mkdirs();// 如果文件夹不存在 则建立新文件夹
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {//如果是文件夹
                    // Subdirectory copies recurse; any failure clears success while the remaining
                    // children are still copied.
                    if (!copyDir(files[i].getPath() + "/", newPath + files[i].getName() + "/")) success = false;
                } else {//如果是文件
                    if (!copyFile(files[i].getPath(), newPath + files[i].getName())) success = false;
                }
            }
        } else {
            copyFileToDir(oldPath, newPath);
        }
        return success;
    }

    /**
     * 复制文件到新文件
     *
     * @param oldFilePath 原文件路径
     * @param newFilePath 复制后路径
     * @return 是否成功
     */
    private static boolean copyFile(String oldFilePath, String newFilePath) {
        try {
            int bytesNum; // 读取的字节数
            // The target is created or truncated; try-with-resources closes both streams even when
            // a read or write fails.
            try (InputStream inputStream = new FileInputStream(oldFilePath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newFilePath)
            ) {
                byte[] buffer = new byte[1024];
                while ((bytesNum = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bytesNum);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 复制文件到指定文件夹
     *
     * @param oldFilePath 原文件路径
     * @param newFilePath 目标文件夹路径
     * @return 是否成功
     */
    public static boolean copyFileToDir(String oldFilePath, String newFilePath) {
        // mkdir creates only the last path level, so the target's parent must already exist for
        // the copy to succeed.
        File file = new File(newFilePath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The source file name is appended, so "/a/b.txt" copied to "/c" lands at "/c/b.txt".
        newFilePath += "/" + new File(oldFilePath).getName();
        try {
            int bytesNum = 0; // 读取的字节数
            InputStream inputStream = new FileInputStream(oldFilePath);
            OutputStream fileOutputStream = new FileOutputStream(newFilePath);
            byte[] buffer = new byte[1024];
            while ((bytesNum = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bytesNum);
            }
            inputStream.close();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 移动文件到新文件夹
     *
     * @param oldFilePath 原文件路径
     * @param newFilePath 复制后路径
     */
    public static boolean moveFile(String oldFilePath, String newFilePath) {
        // The source is deleted only after copyDir reports success; the result of that deletion is
        // not checked, so true means the copy succeeded.
        if (copyDir(oldFilePath, newFilePath)) {
            deleteFile(new File(oldFilePath));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 递归删除文件
     *
     * @param f 源文件
     */
    public static void deleteFile(File f) {
        // Children are deleted first because a directory can only be removed once empty. For a
        // plain file the second delete call simply does nothing.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File current : files) {
                deleteFile(current);
            }
        } else {
            f.delete();
        }
        f.delete();
    }

    /**
     * 读取文件夹大小（字节大小）
     *
     * @param fullPathName 文件夹路径
     * @return 文件夹大小
     */
    public static long getFolderSize(String fullPathName) throws Exception {
        // Sums file lengths recursively. A missing path or a plain file makes listFiles return
        // null, so the result is 0. Errors are printed, and the size counted so far is returned.
        File file = new File(fullPathName);
        File[] fileList;
        long size = 0;
        try {
            fileList = file.listFiles();
            if (fileList == null || fileList.length == 0) {
                return size;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i].getAbsolutePath());
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取文件编码
     *
     * @param path 文件路径
     * @return 文件编码
     */
    public static String getCharset(String path) {
        // GBK is the default when the file is empty, has no recognised byte order mark, or fails
        // the UTF-8 scan.
        String code = "GBK";
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
            bufferedInputStream.mark(0);
            byte[] first3Bytes = new byte[3];
            boolean hasBom = true;
            // The byte order mark is checked first. FF FE marks UTF-16LE, FE FF marks UTF-16BE and
            // EF BB BF marks UTF-8; any of these returns at once.
            if (bufferedInputStream.read(first3Bytes, 0, 3) == -1) {
                bufferedInputStream.close();
                return code;     // GBK
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                code = "UTF-16LE";
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                code = "UTF-16BE";
            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                code = "UTF-8";
            } else {
                hasBom = false;
            }

            bufferedInputStream.mark(0);
            if (hasBom) {
                bufferedInputStream.close();
                return code;
            }

            int read;
            // The scan resumes after the three bytes already read. It stops as GBK at any byte of
            // 0xF0 or above, or at a lone continuation byte (0x80 to 0xBF). A two-byte lead (0xC0
            // to 0xDF) followed by a continuation byte lets it keep scanning. The first three-byte
            // lead (0xE0 to 0xEF) decides the result: followed by two continuation bytes, as in E4
            // B8 AD, it gives UTF-8; otherwise GBK. A pure ASCII file stays GBK.
            while ((read = bufferedInputStream.read()) != -1) {
                // 单独出现BF以下的，也算是GBK
                if (read >= 0xF0 || (0x80 <= read && read <= 0xBF)) {
                    break;
                }
                if (0xC0 <= read && read <= 0xDF) {
                    read = bufferedInputStream.read();
                    if (0x80 <= read && read <= 0xBF) // 双字节 (0xC0 - 0xDF)
                        continue;
                    else
                        break;
                } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                    read = bufferedInputStream.read();
                    if (0x80 <= read && read <= 0xBF) {
                        read = bufferedInputStream.read();
                        if (0x80 <= read && read <= 0xBF) {
                            code = "UTF-8";
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return code;
    }
}
