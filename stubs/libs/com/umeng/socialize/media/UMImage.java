// Stand-in for Umeng share's UMImage (not served here): an image to share, from an address or a
// bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        super(url);
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }
}
