package com.valnotix.pet.util;

import android.text.TextUtils;

/**
 * String checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Non-empty and not the text "null" that the server sends for a missing value.
     */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text.trim());
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * Digits with an optional leading minus sign.
     */
    public static boolean isInteger(String text) {
        return text != null && text.matches("-?\\d+");
    }

    public static boolean isPhoneNumber(String text) {
        return TextHelper.isMobile(text);
    }

    /**
     * A phone number from the contacts: spaces, dashes and a +86 prefix are ignored.
     */
    public static boolean isPhone(String text) {
        if (text == null) {
            return false;
        }
        String number = text.replaceAll("[\\s-]", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        }
        return TextHelper.isMobile(number);
    }
}
