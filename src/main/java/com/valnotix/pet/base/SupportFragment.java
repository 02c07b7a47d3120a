package com.valnotix.pet.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.ag_2;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import com.trello.rxlifecycle2.components.support.RxFragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * RxFragment that hands its lifecycle and Fragmentation calls to the Fragmentation delegate.
 */
public class SupportFragment extends RxFragment implements me.yokeyword.fragmentation.e_2 {
    /**
     * One delegate per fragment, built with this fragment; every lifecycle and Fragmentation call
     * below forwards to it, so that state lives there.
     */
    final me.yokeyword.fragmentation.g_2 delegate = new me.yokeyword.fragmentation.g_2(this);
    protected FragmentActivity activity;

    @Override
    public me.yokeyword.fragmentation.g_2 r() {
        return delegate;
    }

    @Override
    public me.yokeyword.fragmentation.b_2 s() {
        return delegate.a();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // delegate.p() is read only after delegate.a(activity) has run; keep the two in this
        // order.
        delegate.a(activity);
        this.activity = delegate.p();
    }

    @Override
    public void onCreate(@ag_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.a(savedInstanceState);

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return delegate.a(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@ag_2 Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.c(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.b(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.c();
    }

    @Override
    public void onDestroyView() {
        // The delegate runs before super here, unlike the other callbacks where super runs first;
        // keep this order.
        delegate.d();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Same as onDestroyView: delegate first, then super.
        delegate.e();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide/show changes and the visible hint both reach the delegate only after super has run.
        super.onHiddenChanged(hidden);
        delegate.a(hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.b(isVisibleToUser);
    }

    @Override
    public void b(Bundle bundle) {
        delegate.d(bundle);
    }

    @Override
    public void a(@ag_2 Bundle bundle) {
        delegate.e(bundle);
    }

    @Override
    public void e() {
        delegate.f();
    }

    @Override
    public void t() {
        delegate.g();
    }

    @Override
    public final boolean u() {
        return delegate.h();
    }

    @Override
    public FragmentAnimator v() {
        return delegate.i();
    }

    @Override
    public FragmentAnimator w() {
        return delegate.j();
    }

    @Override
    public void a(FragmentAnimator animator) {
        delegate.a(animator);
    }

    @Override
    public boolean x() {
        return delegate.k();
    }

    @Override
    public void a(int requestCode, Bundle data) {
        delegate.a(requestCode, data);
    }

    @Override
    public void a(int requestCode, int resultCode, Bundle data) {
        delegate.a(requestCode, resultCode, data);
    }

    @Override
    public void c(Bundle bundle) {
        delegate.f(bundle);
    }

    @Override
    public void d(Bundle bundle) {
        delegate.g(bundle);
    }

}
