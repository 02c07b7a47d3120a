// Stand-in for hubert's tools library TextUtil (not served here).
package com.hubert.tools.utils;

public class TextUtil {
    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
