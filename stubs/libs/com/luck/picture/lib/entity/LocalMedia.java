// Stand-in for PictureSelector's LocalMedia (not served here in a support-library form): one chosen
// picture or video file. This stand-in neither crops nor compresses, so a media only has its path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Not cropped: no cropped file. */
    public String getCutPath() {
        return null;
    }

    /** Not compressed: no compressed file. */
    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
