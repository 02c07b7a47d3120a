/*
 * RxFragment that adds Fragmentation's features by routing each lifecycle callback and each
 * ISupportFragment method to one SupportFragmentDelegate bound to this fragment. Creation and
 * visibility callbacks call the framework's super method first and then the delegate.
 * onDestroyView and onDestroy reverse that order, so the delegate is told before the framework
 * tears down. The host activity is read from the delegate when the fragment attaches and kept for
 * subclasses.
 */
package com.valnotix.pet.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import com.trello.rxlifecycle2.components.support.RxFragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * RxFragment that hands its lifecycle and Fragmentation calls to the Fragmentation delegate.
 */
public class SupportFragment extends RxFragment implements me.yokeyword.fragmentation.ISupportFragment {
    /**
     * Built together with the fragment and final, so every callback below reaches the same
     * delegate instance.
     */
    final me.yokeyword.fragmentation.SupportFragmentDelegate delegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);
    /**
     * Null until onAttach has run; after that it holds the activity the delegate reports.
     */
    protected FragmentActivity activity;

    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public me.yokeyword.fragmentation.ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // delegate.getActivity() is read only after delegate.onAttach(activity) has run; keep the two in this
        // order.
        delegate.onAttach(activity);
        this.activity = delegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * This callback and the ones after it have no framework super to call, so the delegate is the
     * only receiver; a subclass override that does not call super cuts the delegate out.
     */
    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        delegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        delegate.onLazyInitView(bundle);
    }

    @Override
    public void onSupportVisible() {
        delegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        delegate.onSupportInvisible();
    }

    /**
     * Final, so subclasses cannot change the answer; it always comes from the delegate.
     */
    @Override
    public final boolean isSupportVisible() {
        return delegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator animator) {
        delegate.setFragmentAnimator(animator);
    }

    /**
     * Subclasses override this to handle back presses themselves; otherwise the delegate's answer
     * is returned.
     */
    @Override
    public boolean onBackPressedSupport() {
        return delegate.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int requestCode, Bundle data) {
        delegate.setFragmentResult(requestCode, data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        delegate.onNewBundle(bundle);
    }

    @Override
    public void putNewBundle(Bundle bundle) {
        delegate.putNewBundle(bundle);
    }

}
