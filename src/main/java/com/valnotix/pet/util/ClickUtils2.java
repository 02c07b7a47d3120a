/*
 * Debounces clicks with one static timestamp shared by every caller in the process.
 */
package com.valnotix.pet.util;

/**
 * 防止重复点击
 */
public class ClickUtils2 {
    /**
     * 最后一次点击事件
     */
    private static long lastClickTime;

    /**
     * 判断事件是否是重复点击，返回true表示为重复点击
     */
    public static boolean isFastClick() {
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        // A call within 800 ms of the last accepted call is a repeat and does not move the
        // timestamp. Example: accepted at 1000, then 1500 and 1700 are rejected, and 1800 is
        // accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = current;
        return false;
    }
}
