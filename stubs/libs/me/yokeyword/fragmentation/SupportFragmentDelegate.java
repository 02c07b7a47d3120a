// Stand-in for Fragmentation's SupportFragmentDelegate (not served here): follows a fragment's
// lifecycle to tell it when it becomes visible to the user or stops being so (onSupportVisible /
// onSupportInvisible, with onLazyInitView before the first visible), also through its parent,
// and plays the fragment's FragmentAnimator.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle savedInstanceState;
    private Bundle newBundle;
    private boolean visible;
    private boolean lazyInitDone;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(support);
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        FragmentAnimator animator = support.getFragmentAnimator();
        if (animator == null || activity == null) {
            return null;
        }
        int res = 0;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            res = enter ? animator.getEnter() : animator.getExit();
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            res = enter ? animator.getPopEnter() : animator.getPopExit();
        }
        return res != 0 ? AnimationUtils.loadAnimation(activity, res) : null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        support.onEnterAnimationEnd(savedInstanceState);
    }

    /** The support library keeps the hidden state itself; nothing more to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (shouldBeVisible()) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        dispatchVisible(false);
    }

    /** The view is gone: the next view gets its own lazy init. */
    public void onDestroyView() {
        visible = false;
        lazyInitDone = false;
    }

    public void onDestroy() {
        newBundle = null;
    }

    public void onHiddenChanged(boolean hidden) {
        dispatchVisible(!hidden && shouldBeVisible());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        dispatchVisible(isVisibleToUser && shouldBeVisible());
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onSupportVisible() {
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The fragment does not use the back press; the activity handles it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Keeps the result in the fragment's arguments for the fragment that waits for it. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            return;
        }
        args.putInt("fragmentation_result_code", resultCode);
        args.putBundle("fragmentation_result_bundle", bundle);
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Hook for the fragment; the delegate has nothing to add. */
    public void onNewBundle(Bundle args) {
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    private boolean shouldBeVisible() {
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private void dispatchVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
            if (newBundle != null) {
                support.onNewBundle(newBundle);
                newBundle = null;
            }
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    SupportFragmentDelegate delegate = ((ISupportFragment) child).getSupportDelegate();
                    delegate.dispatchVisible(visible && delegate.shouldBeVisible());
                }
            }
        }
    }
}
