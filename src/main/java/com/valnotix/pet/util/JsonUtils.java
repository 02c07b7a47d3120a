/*
 * Converts between JSON text and Java objects using Gson and org.json. fromJson, fromJsonList,
 * fromJsonToMapList and fromJsonArray catch failures, print them and return null or a default
 * list. parseJson and parseObject let Gson exceptions reach the caller. fromJsonArray splits an
 * array with org.json and feeds each element string to parseJson. A new Gson is made per call, so
 * no state is shared.
 */
package com.valnotix.pet.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns null on a parse failure. Gson also returns null for null or empty input.
     */
    public static <T> T fromJson(String jsonStr, Class<T> tClass) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonStr, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> ArrayList<T> fromJsonList(String jsonStr, Class<T> tClass) {
        Gson gson = new Gson();
        ArrayList<T> resultList = new ArrayList<>();
        try {
            // Because T is erased at runtime, TypeToken.getParameterized builds the
            // ArrayList-of-tClass type here. The empty list is kept only when parsing throws.
            resultList = gson.fromJson(jsonStr, TypeToken.getParameterized(ArrayList.class, tClass).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public static <T> List<Map<String, Object>> fromJsonToMapList(String jsonStr) {

        List<Map<String, Object>> resultList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Gson maps JSON numbers in Object-valued maps to Double, so {"id":3} yields 3.0.
            resultList = gson.fromJson(jsonStr, new TypeToken<List<Map<String,Object>>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Each element is read as a string, so an object element arrives as its JSON text. An empty
     * element becomes null. A JSONException returns the elements parsed so far. The unchecked cast
     * means the caller must expect a List.
     */
    public static <T> T fromJsonArray(String jsonArrayStr, Class<?> tClass) {
        List<Object> resultList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                resultList.add(parseJson(jsonArray.getString(i), tClass));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (T) resultList;
    }

    public static <T> T parseJson(String jsonStr, Class<?> tClass) {
        Gson gson = new Gson();
        T t = null;
        // A null or empty string returns null without calling Gson.
        if (gson == null || TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        t = (T) gson.fromJson(jsonStr, tClass);
        return t;
    }

    /**
     * 同 parseJson
     */
    public static <T> T parseObject(String jsonStr, Class<T> tClass) {
        return parseJson(jsonStr, tClass);
    }

    /**
     * Returns null when the key is absent or getString throws. org.json returns non-string values,
     * such as numbers, as their text.
     */
    public static String getJsonString(String key, JSONObject json) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * A null or empty map yields the text null. Keys and values are quoted, and a null value
     * becomes the quoted string "null", so {a=1, b=null} gives {"a":"1","b":"null"}. The substring
     * drops the trailing comma.
     */
    public static String mapToJsonString(Map<String, String> map){
        String jsonStr = "null";
        if(map != null && !map.isEmpty()){
            jsonStr = "{";
            for(Object key : map.keySet()){
                jsonStr += JSONObject.quote(String.valueOf(key))+":"+JSONObject.quote(String.valueOf(map.get(key)))+",";
            }
            jsonStr = jsonStr.substring(0, jsonStr.length()-1);
            jsonStr += "}";
        }
        return jsonStr;
    }


    /**
     * Only JsonSyntaxException is caught and logged; other runtime exceptions still propagate.
     */
    public static <T> T fromJsonWithLog(String jsonStr, Class<T> tClass) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonStr, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            com.valnotix.pet.util.LogUtils.error("");
        }
        return t;
    }
}
