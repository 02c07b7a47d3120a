/*
 * Computes message digests of files and strings and renders them as hex or Base64. A static block
 * fetches one shared MessageDigest at class load; md5Hex, md5HexOfChars and md5Base64 use it,
 * while getFileMd5 gets a fresh instance per call. The string methods differ in how text becomes
 * bytes (platform charset, low byte of each char, or UTF-8) and in output encoding. md5Salted
 * chains md5Base64, with the salt appended, into md5HexOfChars.
 */
package com.valnotix.pet.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private final static char[] HEX_DIGITS = {};
    /**
     * Stays null if the lookup fails. md5HexOfChars and md5Base64 check for that and return null.
     */
    private static MessageDigest messageDigest = null;

    private Md5Utils() {
    }

    static {
        try {
            // A failed lookup is only logged, so the class still loads.
            messageDigest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            com.valnotix.pet.util.LogUtils.error("获取MD5信息摘要失败" + e);
        }
    }

    /**
     * @param file
     * @return 获取文件的MD5值
     */
    public static String getFileMd5(File file) {

        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            FileInputStream fis = new FileInputStream(file);
            // DigestInputStream updates the digest as bytes are read, so the loop only drains the
            // file in 4 KB chunks. Any exception, such as a missing file, leaves md5 null.
            DigestInputStream dis = new DigestInputStream(fis, digest);
            byte[] buffer = new byte[4 * 1024];
            while (dis.read(buffer) > -1) {
            }
            digest = dis.getMessageDigest();
            dis.close();
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("", b));
            }
            md5 = sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }


    /**
     * 将原字符串用MD5算法转换后变成16进制字符串输出
     *
     * @param src 原字符串
     * @return MD5转换后的16进制字符串
     */
    public static final String md5Hex(String src) {
        String desc = null;
        try {
            // getBytes() uses the platform default charset.
            byte[] bytes = src.getBytes();
            // digest() also resets the shared instance for the next caller. Any exception is
            // swallowed, and null is returned.
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            char[] chars = new char[2 * bytes.length];
            int i = 0;
            for (byte b : bytes) {
                // The byte is sign-extended to int, so the mask is needed. For 0xAB (-85), >>> 4
                // gives 0x0FFFFFFA, and & 0xf leaves 0xA. The low nibble is 0xB. Both nibbles
                // index HEX_DIGITS.
                chars[i++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[i++] = HEX_DIGITS[b & 0xf];
            }
            desc = new String(chars);
        } catch (Exception e) {
        }
        return desc;
    }

    /**
     * 对字符串进行MD5编码,返回16进制字符串
     *
     * @param strSource
     * @return 返回加密后的字符串
     */
    public static String md5HexOfChars(String strSource) {
        if (null == messageDigest) {
            com.valnotix.pet.util.LogUtils.error("");
            return null;
        }
        if (TextUtils.isEmpty(strSource)) {
            com.valnotix.pet.util.LogUtils.error("参数strSource不能为空");
            return null;
        }
        char[] charArray = strSource.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            // Only the low 8 bits of each char are kept, so a character above U+00FF collapses:
            // U+4E2D becomes 0x2D.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = messageDigest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (byte b : md5Bytes) {
            // Masking gives 0 to 255, and the zero pad keeps two digits per byte, so 0x0A becomes
            // 0a.
            int val = b & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 对字符串进行MD5编码,返回Base64编码后的字符串
     *
     * @param strSource
     * @return 返回加密后的字符串
     */
    public static String md5Base64(String strSource) {
        if (null == messageDigest) {
            com.valnotix.pet.util.LogUtils.error("");
            return null;
        }
        if (TextUtils.isEmpty(strSource)) {
            com.valnotix.pet.util.LogUtils.error("参数strSource不能为空");
            return null;
        }
        byte[] md5Bytes;
        try {
            md5Bytes = messageDigest.digest(strSource.getBytes("utf-8"));
            // Base64.DEFAULT ends its output with a newline, and the substring drops that last
            // character.
            byte[] encode = Base64.encode(md5Bytes, Base64.DEFAULT);
            String rtn = new String(encode, "utf-8");
            int length = rtn.length();
            return rtn.substring(0, length - 1);
        } catch (UnsupportedEncodingException e) {
            com.valnotix.pet.util.LogUtils.error("" + e);
        }

        return null;
    }


    /**
     * 对字符串进行编码,再配合盐进行双重编码,返回编码后的字符串
     *
     * @param strSource
     * @param salt
     * @return 返回加密后的字符串
     */
    public static String md5Salted(String strSource, String salt) {
        // If md5Base64 returns null, the text null plus the salt is what gets hashed in the second
        // pass.
        String resultString = md5Base64(strSource) + salt;
        resultString = md5HexOfChars(resultString);
        return resultString;
    }
}
