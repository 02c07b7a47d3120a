// Stand-in for hubert's tools library BitmapUtil (not served here): file helpers for image uploads.
package com.hubert.tools.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    /** The file's bytes as Base64 text (no line breaks). */
    public static String encodeBase64File(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    /** The part of a file name after its last dot, or the name itself when it has no dot. */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) return filename.substring(dot + 1);
        }
        return filename;
    }
}
