/*
 * Hides the soft keyboard when the user touches outside the focused EditText.
 * registerTouchListener calls the private constructor, which walks the view tree and sets
 * listeners on scroll containers, lists, RecyclerViews, clickable non-edit TextViews and the root.
 * Every listener calls hideKeyboardIfOutside, which acts on ACTION_DOWN and returns false so the
 * touch still reaches normal handling. The listeners are set on the views that exist at
 * registration time, so this must run after the layout is inflated; views added later get no
 * listener.
 */
package com.valnotix.pet.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public class KeyboardUtils {
    public static void registerTouchListener(final Activity activity) {
        // With no root given, the constructor falls back to the activity's android.R.id.content
        // frame.
        new KeyboardUtils(activity, null);
    }

    public static void registerTouchListener(final Activity activity, ViewGroup rootView) {
        new KeyboardUtils(activity, rootView);
    }

    public static void hideKeyboard(Activity activity) {
        // Acts on whatever view has focus; if nothing is focused, nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private KeyboardUtils(final Activity activity, ViewGroup rootView) {
        if (rootView == null) {
            rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        // Children are handled before the root gets its own listener. Each setOnTouchListener
        // replaces any listener the view already had.
        setTouchListeners(rootView, activity);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideKeyboardIfOutside(activity, event);
            }
        });
    }

    private void setTouchListeners(ViewGroup rootView, final Activity activity) {
        if (rootView != null) {
            // Scrolling containers get a listener but are not descended into; other ViewGroups are
            // walked recursively.
            for (int i = 0, count = rootView.getChildCount(), end = count; i < end; i++) {
                View child = rootView.getChildAt(i);
                if (child instanceof ScrollView) {
                    child.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return hideKeyboardIfOutside(activity, event);
                        }
                    });
                } else if (child instanceof AbsListView) {
                    child.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return hideKeyboardIfOutside(activity, event);
                        }
                    });
                } else if (child instanceof RecyclerView) {
                    child.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return hideKeyboardIfOutside(activity, event);
                        }
                    });
                } else if (child instanceof ViewGroup) {
                    setTouchListeners((ViewGroup) child, activity);
                }
                // This check runs on every child regardless of the branches above. EditText is
                // excluded so that tapping a field does not hide the keyboard.
                if (child.isClickable() && child instanceof TextView && !(child instanceof EditText)) {
                    child.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return hideKeyboardIfOutside(activity, event);
                        }
                    });
                }
            }
        }
    }

    public boolean hideKeyboardIfOutside(Activity activity, MotionEvent event) {
        // Only ACTION_DOWN triggers, so the moves and the lift of the same gesture don't repeat
        // the hide.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = activity.getCurrentFocus();
            if (view != null && isOutsideEditText(view, event)) {
                hideSoftInput(activity, view.getWindowToken());
            }
        }
        return false;
    }

    private boolean isOutsideEditText(View view, MotionEvent event) {
        // A focused view that is not an EditText always counts as outside. Example: with a hit
        // rect of (0,100)-(400,160), a touch at (200,130) is inside, so the keyboard stays.
        if (view instanceof EditText) {
            Rect bound = new Rect();
            view.getHitRect(bound);
            if (bound.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        return true;
    }

    private void hideSoftInput(Activity activity, IBinder windowToken) {
        // A null token, as for a detached view, does nothing.
        if (windowToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
