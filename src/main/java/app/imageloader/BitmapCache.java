package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Two-level image cache for ImageLoader2: decoded bitmaps in memory (an eighth of the heap) and
 * downloaded files in the app's cache folder, both keyed by toKey(url).
 */
public class BitmapCache {

    private final LruCache<String, Bitmap> memory;
    private final File dir;

    public BitmapCache(Context context) {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memory = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
        dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Cache key of a URL: the hex MD5 of it.
     */
    public String toKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }

    /**
     * The bitmap held in memory for the key, or null.
     */
    public Bitmap getCached(String key) {
        return memory.get(key);
    }

    /**
     * Loads the image at url (http(s) or a local path), downloading it unless a saved copy exists
     * and refresh is false, decodes it no smaller than reqWidth x reqHeight (0 for full size) and
     * keeps it in memory. Runs network and disk work on the calling thread. Null on failure.
     */
    public Bitmap load(String url, float reqWidth, float reqHeight, boolean refresh) {
        if (url == null) {
            return null;
        }
        String key = toKey(url);
        File file;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            file = new File(dir, key);
            if (refresh || !file.exists()) {
                if (!download(url, file)) {
                    return null;
                }
            }
        } else {
            file = new File(url);
            if (!file.exists()) {
                return null;
            }
        }
        Bitmap bitmap = decode(file.getAbsolutePath(), (int) reqWidth, (int) reqHeight);
        if (bitmap != null) {
            memory.put(key, bitmap);
        }
        return bitmap;
    }

    private static boolean download(String url, File file) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        File tmp = new File(file.getPath() + ".tmp");
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            out = null;
            return tmp.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (reqWidth > 0 || reqHeight > 0) {
            while ((reqWidth <= 0 || options.outWidth / (sample * 2) >= reqWidth)
                    && (reqHeight <= 0 || options.outHeight / (sample * 2) >= reqHeight)) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
