/*
 * Builds a runtime-permission request through chained setters whose state start, ask and deliver
 * then read. start sorts the permissions into held and missing, then reports at once, shows the
 * rationale, or asks. deliver builds every result from the full permissions list. A retained
 * RequestFragment, found by tag, keeps the request until the system answers and then hands control
 * back to deliver.
 */
package com.valnotix.pet.util.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import widget.RationaleDialog;

/**
 * Asks for runtime permissions:
 * {@code PermissionRequest.with(activity).requestCode(1).permission(PermissionCodes.LOCATION)
 * .callback(cb).rationale(listener).start()}.
 * Permissions already held are reported granted at once. When the system says the user should be
 * told why first, a RationaleDialog is shown before asking; confirming asks, cancelling reports the
 * missing permissions as denied. The system answer comes back through a headless fragment, so the
 * activity need not forward onRequestPermissionsResult.
 */
public class PermissionRequest {

    /**
     * One tag per activity, so every request made there reuses the same fragment instead of adding
     * another.
     */
    private static final String FRAGMENT_TAG = "permission_request_fragment";

    private final FragmentActivity activity;
    private int requestCode;
    /**
     * Every asked permission in the order added; repeated groups add duplicates, each reported
     * again.
     */
    private final List<String> permissions = new ArrayList<>();
    private PermissionCallback callback;
    private RationaleDialog.Listener rationaleListener;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Called back when the rationale dialog is confirmed or cancelled, besides the request itself.
     */
    public PermissionRequest rationale(RationaleDialog.Listener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public void start() {
        final List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            // Only permissions not yet held count as missing, and the rationale dialog is shown
            // when any one of them needs explaining.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showRationale = true;
                }
            }
        }
        // With nothing to ask, or on a platform before runtime permissions, each permission's
        // current state is reported at once without asking.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(missing, false);
            return;
        }
        if (showRationale) {
            new RationaleDialog(activity, new RationaleDialog.Listener() {
                @Override
                public void onConfirm() {
                    if (rationaleListener != null) {
                        rationaleListener.onConfirm();
                    }
                    ask(missing);
                }

                @Override
                public void onCancel() {
                    if (rationaleListener != null) {
                        rationaleListener.onCancel();
                    }
                    // Cancelling reports held permissions as granted and every missing one as
                    // denied, without asking the system.
                    deliver(missing, true);
                }
            }).show();
        } else {
            ask(missing);
        }
    }

    private void ask(List<String> missing) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment at once, so requestPermissions below runs on an
            // added fragment.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        // The fragment keeps this request until the answer arrives, since the fragment, not the
        // activity, receives it.
        fragment.request = this;
        // Only the low 8 bits go to the system, e.g. 257 becomes 1; the callback still gets the
        // full requestCode because deliver reads the field.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode & 0xff);
    }

    /**
     * Reports every asked permission: those in missing as denied when missingDenied, otherwise as
     * their current state.
     */
    private void deliver(List<String> missing, boolean missingDenied) {
        PermissionResult result = new PermissionResult();
        for (String permission : permissions) {
            // With missingDenied false each permission is read again from the system, so the
            // result shows what the user just chose.
            boolean granted = missingDenied ? !missing.contains(permission)
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            result.add(permission, granted);
        }
        if (callback != null) {
            callback.onResult(requestCode, result);
        }
    }

    /**
     * Headless fragment that receives the system's answer.
     */
    public static class RequestFragment extends Fragment {

        PermissionRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained so the fragment, and the request it holds, outlive a configuration change
            // while the system dialog is open.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(code, permissions, grantResults);
            // Cleared before delivering, so a repeated answer finds null and the callback runs
            // once per ask.
            if (request != null) {
                PermissionRequest r = request;
                request = null;
                // An empty list with false makes deliver check every permission again instead of
                // reading grantResults.
                r.deliver(new ArrayList<String>(), false);
            }
        }
    }
}
