/*
 * Builds the dialog's whole content in code when constructed: a vertical, centred LinearLayout on
 * a rounded, mostly opaque black background holds a 40dp spinner and, if a message is given, white
 * 14sp text beneath it. The window's own background is made transparent so only the rounded box
 * shows.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinning icon and a message, shown while the user waits.
 * iconRes is the drawable that spins; 0 shows the platform spinner instead.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, int iconRes, boolean cancelable) {
        super(context);
        // The title feature has to be requested before setContentView, which comes at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        // Touches outside never dismiss it; the back key does only when cancelable is true.
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        int iconSize = (int) (40 * density);
        View spinner;
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            // A pivot at half the icon's width and height turns it about its own centre; one turn
            // per second at even speed, repeating without end.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            icon.startAnimation(rotate);
            spinner = icon;
        } else {
            // A default ProgressBar is the platform's indeterminate circular spinner.
            spinner = new ProgressBar(context);
        }
        root.addView(spinner, new LinearLayout.LayoutParams(iconSize, iconSize));

        // A null or empty message leaves just the spinner.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 10dp gap between spinner and text.
            lp.topMargin = (int) (10 * density);
            root.addView(text, lp);
        }
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
