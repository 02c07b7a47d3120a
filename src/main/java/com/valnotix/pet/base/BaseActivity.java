/*
 * Base page that pushes itself onto ActivityStack, inflates and binds its layout, injects and
 * attaches a presenter and then runs the subclass hooks; onDestroy releases these. It also owns
 * one loading dialog, built when first needed and shared by showLoadingWithMessage, hideLoading
 * and dismissDialog, plus helpers for the status bar color, a themed top bar and a TextView side
 * icon.
 */
package com.valnotix.pet.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.di.ActivityModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.StatusBarHelper;
import com.valnotix.pet.widget.CountDownTimerUtils;

import dialog.LoadingDialog;

/**
 * 所有页面的基类
 * onCreate: 布局 -> ButterKnife 绑定 -> setPresenter(注入) -> attachView -> bindView -> initData -> initListener -> initLazyView
 */
public abstract class BaseActivity<T extends BaseContract.Presenter> extends RxAppCompatActivity implements BaseContract.View2 {

    /**
     * Filled by the Dagger members injectors inside setPresenter; null for pages without one.
     */
    protected T presenter;

    /**
     * Built in onCreate after the layout is set, so it is usable from bindView and the later
     * hooks.
     */
    protected StatusBarHelper statusBarHelper;

    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    /** A screen's running verification-code countdown; cancelled when the screen is destroyed. */
    protected CountDownTimerUtils codeTimer;

    //界面所用的布局
    public abstract int getLayoutId();

    //注入presenter
    public void setPresenter(ActivityModule activityModule) {
    }

    /**
     * Runs after the presenter is attached, so subclasses can use presenter here; view is null
     * when getLayoutId returns 0.
     */
    public void bindView(View view, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initLazyView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        View view = null;
        // A layout id of 0 skips inflation and ButterKnife binding and leaves unbinder null, which
        // onDestroy checks for.
        if (getLayoutId() != 0) {
            view = getLayoutInflater().inflate(getLayoutId(), null);
            setContentView(view);
            unbinder = ButterKnife.bind(this);
        }
        statusBarHelper = new StatusBarHelper(this);
        // Subclasses assign presenter inside this call, so attachView must come after it, or the
        // presenter would have no view when bindView and initData run.
        setPresenter(MyApp.getInstance().getAppComponent());
        if (presenter != null) {
            presenter.attachView(this);
        }
        bindView(view, savedInstanceState);
        initData();
        initListener();
        initLazyView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // The dialog is dismissed here, before super.onDestroy, so it does not outlive the page's
        // window.
        dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.pop(this);
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through popTopFragment, so a subclass can override that one method
        // to change back behaviour.
        popTopFragment();
    }

    /**
     * 返回键: 有回退栈时弹出顶部 fragment, 否则关闭页面
     */
    public void popTopFragment() {
        super.onBackPressed();
    }

    @Override
    public <R> LifecycleTransformer<R> bindToLifecycle2() {
        // Exposes RxLifecycle's bindToLifecycle through the View2 contract, so presenters can tie
        // streams to this page's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
    }

    public void showLoadingWithMessage(String message) {
        // The message is used only when the dialog is first built; a later call with a different
        // message shows the existing dialog with its first message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message, 0, true);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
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
        // Does nothing when the dialog was never built or is already hidden, so both hideLoading
        // and onDestroy can call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //状态栏颜色
    public void setStatusBarColor(int colorRes) {
        // colorRes is a color resource id resolved through ContextCompat, not a color value; below
        // Lollipop the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void setStatusBarColor2(int colorRes) {
        setStatusBarColor(colorRes);
    }

    /**
     * 主题色标题栏, 白色标题; 需要时左边加白色返回键, 已有返回键时不再加
     *
     * @param hideBack true 时不加返回键
     */
    public void setupLightTopBar(QMUITopBar topBar, String title, boolean hideBack) {
        topBar.setBackgroundColor(ContextCompat.getColor(this, R.color.tab_bottom_select));
        topBar.setTitle(title).setTextColor(Color.WHITE);
        // The check on the back button id keeps repeated calls from adding a second back button;
        // tapping it finishes the page.
        if (!hideBack && topBar.findViewById(R.id.qmui_topbar_item_left_back) == null) {
            topBar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back)
                    .setOnClickListener(v -> finish());
        }
    }

    /**
     * 给 TextView 设置一侧图片
     *
     * @param position 0 左 1 上 2 右 3 下, 其他值不设图片
     * @param resId    图片资源, -1 表示去掉
     */
    public void setDrawable2(TextView textView, int position, int resId) {
        Drawable drawable = null;
        if (resId != -1) {
            drawable = ContextCompat.getDrawable(this, resId);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // All four sides start null and setCompoundDrawables replaces every side, so icons set
        // earlier on other sides are cleared; for example position 2 with a valid resId leaves
        // only a right icon, and position 5 clears all four.
        Drawable[] drawables = new Drawable[4];
        if (position >= 0 && position < 4) {
            drawables[position] = drawable;
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
