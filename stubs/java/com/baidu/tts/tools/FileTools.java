// Stand-in for Baidu TTS FileTools (not served).
package com.baidu.tts.tools;

import java.io.File;

public final class FileTools {
    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }
}
