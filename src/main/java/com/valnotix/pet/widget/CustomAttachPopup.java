/*
 * An XPopup attach-style popup that inflates dialog_unlike and wires up its options. onCreate
 * sizes the root layout from the screen, then sets one click handler per option. Cancel only
 * dismisses the popup. Each of the other five options dismisses it and shows the same toast.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.util.ScreenUtils;
import com.hubert.tools.utils.ToastUtil;
import com.lxj.xpopup.core.AttachPopupView;
import com.zhy.autolayout.AutoLinearLayout;

public class CustomAttachPopup extends AttachPopupView {

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unlike;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AutoLinearLayout root = findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Height is a third and width two thirds of the screen, both by integer division; on a
        // 1080 by 1920 screen that gives 640 high and 720 wide.
        params.height = ScreenUtils.getScreenHeight(MyApp.getContext()) / 3;
        params.width = ScreenUtils.getScreenWidth(MyApp.getContext()) * 2 / 3;
        root.setLayoutParams(params);
        findViewById(R.id.txt_cancel).setOnClickListener((view) -> {
            dismiss();
        });
        findViewById(R.id.txt_no_like).setOnClickListener((view) -> {
            dismiss();
            ToastUtil.toast("举报成功");
        });
        findViewById(R.id.txt_bad_content).setOnClickListener((view) -> {
            dismiss();
            ToastUtil.toast("举报成功");
        });
        findViewById(R.id.txt_uncomforttable).setOnClickListener((view) -> {
            dismiss();
            ToastUtil.toast("举报成功");
        });
        findViewById(R.id.txt_tousu).setOnClickListener((view) -> {
            dismiss();
            ToastUtil.toast("举报成功");
        });
        findViewById(R.id.txt_pingbi).setOnClickListener((view) -> {
            dismiss();
            ToastUtil.toast("举报成功");
        });
    }

    @Override
    public View getPopupContentView() {
        // Only delegates to the parent, so this override changes no behaviour.
        return super.getPopupContentView();
    }
}
