/*
 * Stores and reads single values in SharedPreferences through the app-wide context from MyApp.
 * Every method opens a preferences file named after the key itself, so each key lives in its own
 * file. Readers differ only in their default when the key is missing: null for getString2 and its
 * aliases, 1 for getInt2, "0" for getStringOrZero, and false for getBoolean2. The class has no
 * fields, so any instance behaves the same.
 */
package com.valnotix.pet.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnotix.pet.MyApp;

public class SpUtils {
    /**
     *   保存String类型值
     */
    public void saveString(String key, String value) {
        // The file name equals the key, so a value is found only by a getter given the same key.
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = date.edit();
        // commit writes synchronously on the calling thread before returning.
        editor.putString(key, value);
        //提交数据
        editor.commit();
    }

    public void saveInt(String key, int vskue) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = date.edit();
        editor.putInt(key, vskue);
        //提交数据
        editor.commit();
    }

    /**
     * Behaves exactly like saveString.
     */
    public void commitString(String key, String value) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key ,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = date.edit();
        editor.putString(key, value);
        //提交数据
        editor.commit();
    }

    public void saveBoolean(String key, boolean vskue) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = date.edit();
        editor.putBoolean(key, vskue);
        //提交数据
        editor.commit();
    }


    public String getString2(String key) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if the key holds a value that isn't a
        // String.
        return date.getString(key, null);
    }

    /**
     * 读取String类型值, 没有时为null (同 getString2)
     */
    public String getString(String key) {
        return getString2(key);
    }

    public String getValue(String key) {
        return getString2(key);
    }

    /**
     * 保存String类型值 (同 saveString)
     */
    public void putString(String key, String value) {
        saveString(key, value);
    }

    /**
     * 删除指定的键值
     */
    public void remove(String key) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = date.edit();
        editor.remove(key);
        //提交数据
        editor.commit();
    }

    public int getInt2(String key) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing key reads as 1, not 0.
        return date.getInt(key, 1);
    }

    public String getStringOrZero(String key) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing key reads as the string "0" rather than null.
        return date.getString(key, "0");
    }

    public boolean getBoolean2(String key) {
        SharedPreferences date = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        return date.getBoolean(key, false);
    }

    /***
     * 清除指定文件名name下的所有存储的键值对
     * **/
    public void clear(String key) {
        // Since each key has its own file, clearing the file removes the same data as remove(key).
        SharedPreferences preferences = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
    }
}
