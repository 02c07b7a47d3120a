package com.valnotix.pet.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background follows its state: the normal colour, a darker shade while pressed
 * and a faded one while disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the colour of the normal state and derives the pressed and disabled ones from it.
     */
    public void setNormalBackgroundColor(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, colorDrawable(faded(color)));
        states.addState(new int[]{android.R.attr.state_pressed}, colorDrawable(darker(color)));
        states.addState(new int[]{}, colorDrawable(color));
        setBackground(states);
    }

    private static Drawable colorDrawable(int color) {
        return new ColorDrawable(color);
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
    }

    private static int faded(int color) {
        return Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
    }
}
