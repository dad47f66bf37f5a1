package com.blankj.utilcode.util;

import java.util.regex.Pattern;

// Stand-in for utilcode 1.x RegexUtils (not served in this package).
public final class RegexUtils {
    // Whether the input is made of Chinese characters only.
    public static boolean isZh(CharSequence input) {
        return Pattern.matches("[\\u4e00-\\u9fa5]+", input);
    }
}
