// Stand-in for PictureSelector's PictureConfig (not served here in a support-library form): the
// selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
