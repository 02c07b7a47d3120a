package com.valnotix.pet.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import com.valnotix.pet.widget.mentions.edit.MentionEditText;

/**
 * A mention-aware input that wraps its text over as many lines as it needs, starting at the top.
 */
public class MutiLineEdittext extends MentionEditText {

    public MutiLineEdittext(Context context) {
        super(context);
        init();
    }

    public MutiLineEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutiLineEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setSingleLine(false);
        setHorizontallyScrolling(false);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
