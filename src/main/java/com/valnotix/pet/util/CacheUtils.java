/*
 * Empties and measures the app's storage directories. Each clear method picks one directory
 * (internal cache, databases, shared_prefs, files, external cache, or a caller path) and hands it
 * to deleteFilesIn, which removes everything inside but keeps the directory itself. clearAppData
 * runs all of them in a fixed order, then any extra paths. getFolderSize walks a folder and sums
 * file lengths, and formatFileSize turns a byte count into a two-decimal string with a unit;
 * getFormattedFolderSize chains the two. No state is kept between calls.
 */
package com.valnotix.pet.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用数据清理相关方法
 */
public class CacheUtils {

    /**
     * 清理内部缓存  /data/data/<包名>/cache
     */
    public static void clearInternalCache(Context context) {
        // Only the contents of the cache directory are removed; the directory stays, so the app
        // can keep writing to it.
        deleteFilesIn(context.getCacheDir());
    }

    /**
     * 清理内部数据库   /data/data/<包名>/databases
     */
    public static void clearDatabases(Context context) {
        // The path is built from a fixed /data/data prefix plus the package name. If that
        // directory does not exist, deleteFilesIn does nothing.
        File dbDir = new File("/data/data/" + context.getPackageName() + "/databases");
        deleteFilesIn(dbDir);
    }

    /**
     * 清理SharedPreferences  /data/data/<包名>/shared_prefs
     */
    public static void clearSharedPreferences(Context context) {
        File spDir = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        deleteFilesIn(spDir);
    }

    /**
     * 删除指定数据库
     *
     * @param dbName 数据库名称
     */
    public static void deleteDatabase(Context context, String dbName) {
        // Unlike the clear methods, this removes a single named database through the Context.
        context.deleteDatabase(dbName);
    }

    /**
     * 清理内部文件
     */
    public static void clearFilesDir(Context context) {
        deleteFilesIn(context.getFilesDir());
    }

    /**
     * 清理外部缓存
     */
    public static void clearExternalCache(Context context) {
        // The external cache is cleared only when storage reports MEDIA_MOUNTED; otherwise it is
        // left untouched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    /**
     * 清理自定义路径下文件
     */
    public static void clearPath(String path) {
        // A null path fails here, because new File(null) throws NullPointerException.
        deleteFilesIn(new File(path));
    }

    /**
     * 清理应用所有数据
     */
    public static void clearAppData(Context context, String... filePath) {
        // Each step stands alone. A directory that is missing is skipped, so a later step still
        // runs.
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPreferences(context);
        clearFilesDir(context);
        // filePath is null only when a caller passes an explicit null. Calling with no extra
        // arguments gives an empty array, and the loop does nothing.
        if (filePath != null) {
            for (String path : filePath) {
                clearPath(path);
            }
        }
    }

    /**
     * 删除指定目录下的文件
     */
    private static void deleteFilesIn(File dir) {
        // A null, missing or non-directory argument does nothing, so a plain file passed at the
        // top level is never deleted by this method.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File files[] = dir.listFiles();
            for (File f : files) {
                // A subdirectory is emptied first, as a non-empty one can't be deleted.
                deleteFilesIn(f);
                // When f is a plain file, the recursive call returns at once and delete removes
                // it. When f is a directory, its contents are already gone at this point.
                f.delete();
            }
        }
    }


    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        // Regular files add their length and directories recurse. Any exception is printed and the
        // sum so far is returned. A plain file as the argument makes listFiles return null, so the
        // result is 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 根据文件路径递归删除文件
     *
     * @param filePath             文件路径
     * @param deleteThisPath，是否删除目录本身
     */
    public static void deleteRecursively(String filePath, boolean deleteThisPath) {
        // A null or empty path does nothing. Children are always deleted with true, so the whole
        // subtree goes; deleteThisPath only decides whether the top entry is removed as well.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {//处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {//如果是文件，删除
                        file.delete();
                    } else {//目录
                        // The directory is checked again after the recursion and deleted only if
                        // it is now empty.
                        if (file.listFiles().length == 0) {//目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 格式化文件大小
     */
    public static String formatFileSize(double fileSize) {
        String fileSizeString;
        // The value is divided by 1024 at each step until it drops below 1. Example: 1536 gives
        // 1.5 KB, so the result is "1.50KB". Below 1024 the raw double is printed, so 500 gives
        // "500.0Byte".
        double kiloByte = fileSize / 1024;
        if (kiloByte < 1) {
            fileSizeString = fileSize + "Byte";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // Going through Double.toString keeps the shortest decimal form of the value
                // before it is rounded half up to two places.
                fileSizeString = new BigDecimal(Double.toString(kiloByte)).setScale(2
                        , BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {//1Mb以上
                    fileSizeString = new BigDecimal(Double.toString(megaByte)).setScale(2
                            , BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {//1G以上
                        fileSizeString = new BigDecimal(Double.toString(gigaByte)).setScale(2
                                , BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {//1T以上
                        // This branch builds the BigDecimal from the double's exact binary value.
                        // Example: 1.5 × 1024⁴ bytes gives "1.50TB".
                        BigDecimal bigDecimal = new BigDecimal(teraBytes);
                        fileSizeString = bigDecimal.setScale(2
                                , BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return fileSizeString;
    }


    /**
     * 获取文件大小,已格式化
     */
    public static String getFormattedFolderSize(File file) throws Exception {
        // The long total is widened to double for formatting, and exceptions from getFolderSize
        // are already caught inside it.
        long folderSize = getFolderSize(file);
        return formatFileSize(folderSize);
    }

}
