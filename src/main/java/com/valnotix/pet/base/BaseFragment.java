/*
 * Base fragment that inflates its layout with extra top padding, binds views, injects and attaches
 * a presenter, and routes the visibility callbacks of its SupportFragment parent into hooks that
 * subclasses can override. lazyInitDone records whether the fragment has been shown once, so
 * fragments that are LazyLoadable reload only on later showings. It also implements LocationSource
 * with empty methods, so a map can be given this fragment as its location source.
 */
package com.valnotix.pet.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.ActivityModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.LocationSource;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.valnotix.pet.MyApp;

/**
 * 所有 fragment 的基类
 * onViewCreated: ButterKnife 绑定 -> setPresenter(注入) -> attachView -> bindView;
 * 第一次可见时 initLazyView, 之后每次可见时 onVisible / onFragmentResume, 实现 LazyLoadable 的再 lazyLoad2 刷新
 */
public abstract class BaseFragment<T extends BaseContract.Presenter> extends SupportFragment
        implements FragmentViewLifecycle, BaseContract.View2, LocationSource {

    /**
     * Filled by the Dagger members injectors inside setPresenter; null for fragments without one.
     */
    protected T presenter;

    private Unbinder unbinder;

    /**
     * Set on the first onSupportVisible and not reset anywhere in this class, not even in
     * onDestroyView.
     */
    private boolean lazyInitDone;

    @Override
    public void setPresenter(ActivityModule activityModule) {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initLazyView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Adds getTopPadding to the layout's own top padding rather than replacing it: a layout
        // with 8px top padding and a getTopPadding of 24 ends up with 32.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getTopPadding(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs on each view creation, so a fragment whose view is rebuilt gets
        // setPresenter and attachView again.
        setPresenter(MyApp.getInstance().getAppComponent());
        if (presenter != null) {
            presenter.attachView(this);
        }
        bindView(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        super.onLazyInitView(bundle);
        // initStatusBar runs only on this first lazy init, while resetStatusBar runs on every
        // hide.
        initStatusBar();
        initLazyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onVisible();
        onFragmentResume();
        // On the first showing lazyInitDone is false, so only onVisible and onFragmentResume run
        // and the flag turns true; each later showing also calls lazyLoad2 on a LazyLoadable
        // fragment.
        if (lazyInitDone && this instanceof BaseFragmentPagerAdapter.LazyLoadable) {
            ((BaseFragmentPagerAdapter.LazyLoadable) this).lazyLoad2();
        }
        lazyInitDone = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        resetStatusBar();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing unbinder keeps a second onDestroyView from unbinding again, which the
            // generated binding rejects with an IllegalStateException.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void onVisible() {
    }

    public void onFragmentResume() {
    }

    public void initStatusBar() {
    }

    public void resetStatusBar() {
    }

    /**
     * 布局顶部留出的距离, 例如沉浸式状态栏的高度
     */
    protected int getTopPadding() {
        return 0;
    }

    public void setStatusBarColor3(int colorRes) {
        // Does nothing when the fragment has no activity or below Lollipop; colorRes is a resource
        // id, not a color value.
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }

    @Override
    public <R> LifecycleTransformer<R> bindToLifecycle2() {
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }
}
