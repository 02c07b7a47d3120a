/*
 * Builds a thumbnail bitmap for a video source by calling android.media.MediaMetadataRetriever
 * through reflection, looking up each method by name at run time. The source is set first, then an
 * image is read. The retriever is released in the finally block whatever happened. Failures are
 * swallowed, some with a log entry, and the caller gets null.
 */
package com.valnotix.pet.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoThumbnailUtils {

    public static Bitmap createVideoThumbnail(String url) {
        Class<?> clazz = null;
        Object instance = null;
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();

            Method method = clazz.getMethod("setDataSource", String.class);
            // setDataSource must run before any image call; an exception thrown inside it arrives
            // wrapped in InvocationTargetException.
            method.invoke(instance, url);

            // The method name changes between API Level 9 and 10.
            if (Build.VERSION.SDK_INT <= 9) {
                Bitmap bitmap = (Bitmap) clazz.getMethod("captureFrame")
                        .invoke(instance);

                return bitmap;

            } else {
                // A picture embedded in the file is preferred, but only if it exists and decodes
                // to a bitmap; otherwise the code falls through to a frame grab.
                byte[] embedPic = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                // 如果内嵌图片存在,使用内嵌图片进行显示
                if (null != embedPic) {
                    // 生成图片
                    Bitmap bitmap = BitmapFactory.decodeByteArray(embedPic, 0, embedPic.length);

                    // 如果获取到图片
                    if (null != bitmap) {

                        return bitmap;
                    }
                }
                Bitmap bitmap = (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);

                return bitmap;
            }

        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } catch (InstantiationException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (InvocationTargetException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (ClassNotFoundException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (NoSuchMethodException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (IllegalAccessException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } finally {
            // Release runs only when an instance was created, and its own errors are ignored so
            // they cannot replace the result.
            try {
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception ignored) {
            }
        }

        return null;

    }

}
