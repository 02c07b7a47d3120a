/*
 * Collects views through chained setters that only store references; build() then hides the panel
 * and voice text and attaches all listeners. Every handler checks its views for null, so any of
 * them may be left unbound. The panel's visibility is the only state: isEmotionShown reads it, and
 * togglePanel, toggleVoice and hideEmotionLayout change it. build() must follow the bind calls,
 * since it wires only the views already set, and each further call adds another TextWatcher.
 */
package com.valnotix.pet.widget.im.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valnotix.pet.widget.im.enity.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * Drives the chat input bar: the soft keyboard, the panel below the bar whose ViewPager holds the
 * emoji page (0) and the function page (1), the voice toggle and the send button.
 * <ul>
 * <li>the emoji button shows the panel at page 0, or goes back to the keyboard when it already
 * shows it; the add button does the same with page 1;</li>
 * <li>touching the EditText closes the panel and brings up the keyboard;</li>
 * <li>the voice button swaps the EditText for the voice text and back;</li>
 * <li>the send button, shown instead of the add button while there is text, posts the text as a
 * MessageInfo on the EventBus and empties the field.</li>
 * </ul>
 * Built with {@code EmotionKeyboard.with(activity).setEmotionView(panel)...bindToXxx(view)...build()}.
 */
public class EmotionKeyboard {

    private final Activity activity;
    /**
     * This may be null, and every use checks it first.
     */
    private final InputMethodManager imm;
    private View emotionLayout;
    private ViewPager viewPager;
    private View contentView;
    private EditText editText;
    private View emotionButton;
    private View addButton;
    private View sendButton;
    private View rootLayout;
    private View voiceButton;
    private View voiceText;

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
        this.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        this.emotionLayout = emotionView;
        return this;
    }

    /**
     * Same as setEmotionView.
     */
    public EmotionKeyboard setEmotionLayout(View emotionView) {
        return setEmotionView(emotionView);
    }

    public EmotionKeyboard bindToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View view) {
        this.emotionButton = view;
        return this;
    }

    public EmotionKeyboard bindToAddButton(View view) {
        this.addButton = view;
        return this;
    }

    public EmotionKeyboard bindToSendButton(View view) {
        this.sendButton = view;
        return this;
    }

    public EmotionKeyboard bindToRootLayout(View view) {
        this.rootLayout = view;
        return this;
    }

    public EmotionKeyboard bindToVoiceButton(View view) {
        this.voiceButton = view;
        return this;
    }

    public EmotionKeyboard bindToVoiceText(View view) {
        this.voiceText = view;
        return this;
    }

    /**
     * ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar stays above it.
     * STATE_HIDDEN keeps the keyboard closed when the page opens.
     */
    public EmotionKeyboard build() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The panel and voice text start hidden, so the bar opens in text mode.
        if (emotionLayout != null) {
            emotionLayout.setVisibility(View.GONE);
        }
        if (voiceText != null) {
            voiceText.setVisibility(View.GONE);
        }
        if (editText != null) {
            editText.requestFocus();
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acting only on ACTION_UP closes the panel once per tap. Returning false lets
                    // the EditText still handle the touch itself, placing the cursor and opening
                    // the keyboard.
                    if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                        hideEmotionLayout(true);
                    }
                    return false;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including the clearing done by send, recomputes which of send
                    // and add is shown.
                    updateSendButton();
                }
            });
        }
        if (emotionButton != null) {
            emotionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePanel(0);
                }
            });
        }
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePanel(1);
                }
            });
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send();
                }
            });
        }
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleVoice();
                }
            });
        }
        // Sets the initial send or add state for any text already in the field.
        updateSendButton();
        return this;
    }

    /**
     * Closes the panel; with showSoftInput the keyboard comes up in its place.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (emotionLayout != null && emotionLayout.getVisibility() == View.VISIBLE) {
            emotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        // Falls back to the decor view when no EditText is bound, since hiding only needs a window
        // token.
        View view = editText != null ? editText : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Back closes the panel first: true when it did, false when there was no panel to close.
     */
    public boolean interceptBackPress() {
        // When this returns false, the caller is left to handle back as usual.
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private boolean isEmotionShown() {
        return emotionLayout != null && emotionLayout.getVisibility() == View.VISIBLE;
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    private void togglePanel(int page) {
        if (emotionLayout == null) {
            return;
        }
        // Tapping the button whose page already shows returns to the keyboard. With the panel at
        // page 0, an emoji tap closes it, but an add tap switches to page 1 and keeps it open.
        // Without a viewPager this branch never runs, so every tap just shows the panel.
        if (isEmotionShown() && viewPager != null && viewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
            return;
        }
        // Leaving voice mode first brings the EditText back. The keyboard that toggleVoice opens
        // is closed again by hideSoftInput below.
        if (voiceText != null && voiceText.getVisibility() == View.VISIBLE) {
            toggleVoice();
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
        // The keyboard is hidden before the panel appears, so the two are not on screen together.
        hideSoftInput();
        emotionLayout.setVisibility(View.VISIBLE);
        // Showing the panel shrinks the content area, so the list is moved to its last message.
        scrollContentToEnd();
    }

    private void toggleVoice() {
        if (voiceText == null || editText == null) {
            return;
        }
        // Voice to text shows the EditText and the keyboard. Text to voice closes the panel and
        // the keyboard.
        if (voiceText.getVisibility() == View.VISIBLE) {
            voiceText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            showSoftInput();
        } else {
            hideEmotionLayout(false);
            hideSoftInput();
            editText.setVisibility(View.GONE);
            voiceText.setVisibility(View.VISIBLE);
        }
        // A hidden EditText counts as empty, so in voice mode add shows and send hides.
        updateSendButton();
    }

    private void updateSendButton() {
        if (sendButton == null || editText == null) {
            return;
        }
        // For example, a visible field holding "hi" shows send and hides add, while an empty or
        // hidden field does the reverse.
        boolean hasText = editText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(editText.getText());
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (addButton != null) {
            addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    private void send() {
        // The text is not trimmed, so text of only spaces is still sent.
        if (editText == null || TextUtils.isEmpty(editText.getText())) {
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setContent(editText.getText().toString());
        // Only content and time are set. type and sendState stay 0 for whatever receives the
        // event, and time uses the local clock as "yyyy-MM-dd HH:mm:ss".
        info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        // Clearing the field fires afterTextChanged, which swaps send back to add before the post.
        editText.setText("");
        EventBus.getDefault().post(info);
    }

    private void scrollContentToEnd() {
        // Only a RecyclerView is scrolled, and other content views are left alone.
        if (contentView instanceof RecyclerView) {
            final RecyclerView list = (RecyclerView) contentView;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Posted so the scroll runs after the layout pass caused by showing the panel. The
                // item count is read again when the Runnable runs.
                list.post(new Runnable() {
                    @Override
                    public void run() {
                        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    }
                });
            }
        }
    }
}
