package com.valnotix.pet.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks and clean-ups for user input and post content.
 */
public class TextHelper {

    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[^\\s\\u4e00-\\u9fa5]+", Pattern.CASE_INSENSITIVE);

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private TextHelper() {
    }

    /**
     * Puts a space before each URL that is glued to the text in front of it, so that link
     * detection sees the URL on its own: "看这里http://a.cn" becomes "看这里 http://a.cn".
     */
    public static String addSpaceBeforeUrl(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = URL.matcher(content);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            int start = matcher.start();
            sb.append(content, last, start);
            if (start > 0 && !Character.isWhitespace(content.charAt(start - 1))) {
                sb.append(' ');
            }
            sb.append(matcher.group());
            last = matcher.end();
        }
        sb.append(content.substring(last));
        return sb.toString();
    }

    /**
     * Content as shown in a list: see addSpaceBeforeUrl.
     */
    public static String formatContent(String content) {
        return addSpaceBeforeUrl(content);
    }

    public static String toDisplayText(String content) {
        return addSpaceBeforeUrl(content);
    }

    /**
     * The last URL in the text, or "" when it has none.
     */
    public static String extractLastUrl(String content) {
        String url = "";
        if (content == null) {
            return url;
        }
        Matcher matcher = URL.matcher(content);
        while (matcher.find()) {
            url = matcher.group();
        }
        return url;
    }

    /**
     * The first number in the text, "3年" giving "3"; "" when it has none.
     */
    public static String extractFirstNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Drops commas at both ends: ",a,b," gives "a,b".
     */
    public static String trimCommas(String text) {
        if (text == null) {
            return null;
        }
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) == ',') {
            start++;
        }
        while (end > start && text.charAt(end - 1) == ',') {
            end--;
        }
        return text.substring(start, end);
    }

    public static String removeAllWhitespace(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\s", "");
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhone(String text) {
        return isMobile(text);
    }
}
