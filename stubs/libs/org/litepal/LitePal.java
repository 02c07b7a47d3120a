// Stand-in for LitePal (not served here): the project only initialises it; the context is kept
// for the database work LitePal would do with it.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context;
    }
}
