package com.valnotix.pet.widget.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar styling for one activity. Settings are collected by the builder
 * calls and take effect on init() (or apply()):
 * {@code StatusBarUtils.with(activity).statusBarDarkFont(true).statusBarColor(R.color.white).init()}.
 * Bar colours need API 21, dark status bar text API 23; on older systems those settings are
 * ignored.
 */
public class StatusBarUtils {

    private final Activity activity;

    private Integer statusBarColor;
    private Integer navigationBarColor;
    private int statusBarAlpha = -1;
    private boolean darkFont;
    private boolean darkFontSet;
    private boolean fitsSystemWindows;
    private boolean fitsSystemWindowsSet;
    private boolean fullScreen;
    private boolean translucent;

    protected StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public static StatusBarUtils with(Fragment fragment) {
        return new StatusBarUtils(fragment.getActivity());
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Dark (true) or light (false) status bar text and icons.
     */
    public StatusBarUtils statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        this.darkFontSet = true;
        return this;
    }

    public StatusBarUtils setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    /**
     * A light status bar carries dark text: setLightStatusBar(true) is statusBarDarkFont(true).
     */
    public StatusBarUtils setLightStatusBar(boolean light) {
        return statusBarDarkFont(light);
    }

    /**
     * Status bar colour from a colour resource; a value that is no resource is taken as the colour
     * itself.
     */
    public StatusBarUtils statusBarColor(int colorRes) {
        this.statusBarColor = resolveColor(colorRes);
        return this;
    }

    public StatusBarUtils statusBarColorRes(int colorRes) {
        return statusBarColor(colorRes);
    }

    public StatusBarUtils setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public StatusBarUtils setBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    /**
     * Alpha 0 to 255 applied to the status bar colour; -1 keeps the colour's own alpha.
     */
    public StatusBarUtils setStatusBarAlpha(int alpha) {
        this.statusBarAlpha = alpha;
        return this;
    }

    /**
     * Navigation bar colour as a colour value.
     */
    public StatusBarUtils navigationBarColorInt(int color) {
        this.navigationBarColor = color;
        return this;
    }

    public StatusBarUtils setNavigationBarColor(int color) {
        return navigationBarColorInt(color);
    }

    /**
     * Whether the content view keeps clear of the system bars.
     */
    public StatusBarUtils fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        this.fitsSystemWindowsSet = true;
        return this;
    }

    /**
     * Hides the status bar.
     */
    public StatusBarUtils fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * Draws the content under a transparent status bar.
     */
    public StatusBarUtils setTranslucent(boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    /**
     * Applies the collected settings to the activity's window.
     */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (translucent) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (statusBarColor != null) {
                int color = statusBarColor;
                if (statusBarAlpha >= 0 && statusBarAlpha <= 255) {
                    color = Color.argb(statusBarAlpha, Color.red(color), Color.green(color), Color.blue(color));
                }
                window.setStatusBarColor(color);
            }
            if (navigationBarColor != null) {
                window.setNavigationBarColor(navigationBarColor);
            }
        }
        if (darkFontSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindowsSet) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                child.setFitsSystemWindows(fitsSystemWindows);
                ViewCompat.requestApplyInsets(child);
            }
        }
    }

    public void apply() {
        init();
    }

    public void setup() {
        init();
    }

    private int resolveColor(int value) {
        try {
            return ContextCompat.getColor(activity, value);
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }
}
