// Stand-in for youth Banner 1.x's ImageLoader (not served here): the app's way of putting one banner
// image (a URL, file or resource) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
