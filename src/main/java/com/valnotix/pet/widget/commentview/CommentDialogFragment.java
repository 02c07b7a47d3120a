/*
 * Shows a comment input dialog anchored at the bottom and hands the typed text to the host
 * activity. The host must implement OnCommentSubmitListener, since the fragment casts
 * getActivity() to it. newInstance stores a hint and a state flag, and onViewCreated reads them,
 * shows the keyboard and wires up the Enter key, the send button and an '@' watcher. Typing '@'
 * opens ContactActivity for a result, and onActivityResult puts either the picked contact or the
 * '@' back into the input, with mentionPending coordinating the two. The submitted flag decides
 * whether onDismiss toggles the keyboard.
 */
package com.valnotix.pet.widget.commentview;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.message.ContactActivity;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.util.KeyboardUtils;
import com.valnotix.pet.widget.MutiLineEdittext;
import com.hubert.tools.utils.TextUtil;

public class CommentDialogFragment extends DialogFragment {

    /**
     * Same numeric value as View.GONE.
     */
    public static final int VISIBILITY_GONE = 0x8;
    /**
     * Request code for ContactActivity, checked again in onActivityResult.
     */
    public static final int REQUEST_CONTACT = 0x4;
    /**
     * Argument key for the hint, used both when storing it in newInstance and when reading it in
     * onViewCreated.
     */
    public static String hintKey = "";
    private MutiLineEdittext inputEdit;
    private int state = 0;

    private LinearLayout sendLayout;

    /**
     * Set by the Enter key or markSubmitted and reset in onCreateView. If it is still false at
     * dismissal, onDismiss toggles the soft keyboard.
     */
    private boolean submitted = false;

    /**
     * True once an '@' has opened the contact picker, so the next typed '@' clears it instead of
     * opening the picker again.
     */
    private boolean mentionPending = false;

    private OnCommentSubmitListener listener;

    public interface OnCommentSubmitListener {
        void onCommentSubmit(CommentDialogFragment dialog, String content);
    }

    private void setListener(OnCommentSubmitListener listener) {
        this.listener = listener;
    }

    public static CommentDialogFragment newInstance(String hint, int state) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString(hintKey, hint);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        submitted = false;

        if(window!=null) {
            // Requesting the no-title feature works here because onCreateView runs before the
            // dialog's content view is set, and requestFeature requires that order.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.registerTouchListener(getActivity());
        inputEdit = (MutiLineEdittext) view.findViewById(R.id.et_comment_dialog_input);
        sendLayout = (LinearLayout) view.findViewById(R.id.ll_comment_dialog_send);

        // State 0 shows the send button; any other value hides it.
        int state = getArguments().getInt("state");
        if (state == 0) {
            sendLayout.setVisibility(View.VISIBLE);
        } else {
            sendLayout.setVisibility(VISIBILITY_GONE);
        }

        inputEdit.setHint(getArguments().getString(hintKey));
        inputEdit.requestFocus();

        // Posted so the keyboard is requested after the view is attached and focused, not during
        // view creation.
        inputEdit.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEdit, 0);
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-down, so one Enter press submits once rather than on both down
                // and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager imm1 = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm1.isActive()) {
                        imm1.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);  //隐藏软键盘
                    }
                    String comment = inputEdit.getText().toString();
                    ((OnCommentSubmitListener) getActivity()).onCommentSubmit(CommentDialogFragment.this, comment);
                    submitted = true;
                    return true;
                }
                return false;
            }
        });

        // The send button passes the fixed string "post_tz" to onCommentSubmit, not the typed
        // text, and leaves submitted unchanged.
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = inputEdit.getText().toString();

                ((OnCommentSubmitListener) getActivity()).onCommentSubmit(CommentDialogFragment.this, "post_tz");
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入的值
                    if (count == 1 && !TextUtils.isEmpty(s)) {
                        // Only a single inserted character is checked, and start is its index:
                        // typing '@' after "hi" gives start 2.
                        char newSubString = s.toString().charAt(start);
                        int cursor = inputEdit.getSelectionStart();
                        if (newSubString == '@' && !mentionPending) {
                            startActivityForResult(ContactActivity.getStartIntent(getActivity()),REQUEST_CONTACT);

                            // The cursor sits just past the '@', so cursor - 1 to cursor removes
                            // it. The deletion fires this watcher again with count 0, whose else
                            // branch clears mentionPending. Setting the flag only after the delete
                            // keeps it true.
                            inputEdit.getText().delete(cursor - 1, cursor);//删除临时键入的@
                            mentionPending = true;
                        }else{
                            mentionPending=false;
                        }
                    } else {
                        // Deletions and multi-character changes land here: the flag is cleared
                        // unless the text still ends in '@'.
                        if (!TextUtil.isEmpty(s)) {
                            String mName = s.toString();
                            if (mName.length() > 0 && !mName.substring(mName.length() - 1).equals("@")) {
                                mentionPending = false;
                            }
                        } else {
                            mentionPending = false;
                        }
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();

        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        final Resources resources = getResources();
        // Looks up the platform title divider ID by name at runtime; a result of 0 means it does
        // not exist, so the step is skipped.
        final int dividerId = resources.getIdentifier("titleDivider", "id", "android");
        if (dividerId > 0) {
            View divider = getDialog().findViewById(dividerId);
            //要把标题底部那条线去掉
            if (divider != null) {
                divider.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!submitted) {
            InputMethodManager inputMethodManager = (InputMethodManager) MyApp.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Lets the host mark the comment as sent, so onDismiss does not toggle the keyboard.
     */
    public void markSubmitted() {
        submitted = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && requestCode == REQUEST_CONTACT) {
            ContactBean.ContactData user = (ContactBean.ContactData) data.getSerializableExtra("RESULT_USER");
            // An empty name puts the removed '@' back. Because mentionPending is still set from
            // the launch, the watcher does not reopen the picker for it, and the flag is then set
            // true again.
            if (user.getName().equals("")) {
                inputEdit.append("@");
                mentionPending = true;
            } else{
                mentionPending = false;
                // A trailing space is added to the nickname before the contact is inserted.
                user.setName(user.getNickname() + " ");
                inputEdit.insert(user);
            }
        }
    }
}
