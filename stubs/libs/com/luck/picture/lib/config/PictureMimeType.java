// Stand-in for PictureSelector's PictureMimeType (not served here in a support-library form): the
// kinds of media to choose from.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
