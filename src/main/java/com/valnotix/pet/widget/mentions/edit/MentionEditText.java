package com.valnotix.pet.widget.mentions.edit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.mention.edit.MentionInputConnection;
import app.mention.edit.MentionTextWatcher;
import app.mention.model.MentionFormatter;
import app.mention.model.RangeManager;

import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.widget.mentions.model.FormatRange;

/**
 * An EditText that holds @mentions. insert() puts "@name" at the cursor in the mention colour and
 * records its range; the ranges move with later edits (MentionTextWatcher), and a delete key
 * inside a mention first selects the whole mention, then removes it (MentionInputConnection).
 */
public class MentionEditText extends AppCompatEditText {

    private static final int MENTION_COLOR = Color.parseColor("#F07A35");

    private final MentionFormatter rangeManager = new MentionFormatter();

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new MentionTextWatcher(this));
    }

    public RangeManager getRangeManager() {
        return rangeManager;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        return target == null ? null : new MentionInputConnection(target, true, this);
    }

    /**
     * Inserts "@" and the contact's name at the cursor (at the end when there is none) as one
     * mention, and puts the cursor after it.
     */
    public void insert(ContactBean.ContactData contact) {
        if (contact == null) {
            return;
        }
        final CharSequence mention = "@" + contact.getName();
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = getSelectionStart();
        if (start < 0 || start > editable.length()) {
            start = editable.length();
        }
        int end = start + mention.length();
        editable.insert(start, mention);
        editable.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rangeManager.addRange(new FormatRange(start, end, new FormatRange.FormatData() {
            @Override
            public CharSequence formatCharSequence() {
                return mention;
            }
        }));
        setSelection(end);
    }
}
