/*
 * Binds PayAppointActivity's view fields by looking up each id in a source view, and sends taps on
 * txt_pay through a debouncing listener to onViewClicked. unbind reverses this by clearing every
 * field and the click listener, then hands off to the base binding for the inherited fields.
 */
package com.valnotix.pet.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayAppointActivity_ViewBinding
        extends BaseActivity_ViewBinding {
    private PayAppointActivity target;
    private View payView;

    @android.support.annotation.UiThread
    public PayAppointActivity_ViewBinding(PayAppointActivity target) {
        // With no source view given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public PayAppointActivity_ViewBinding(PayAppointActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before this class's fields.
        super(target, source);
        this.target = target;
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.radioWeixin = Utils.findRequiredViewAsType(source, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
        target.radioZhifubao = Utils.findRequiredViewAsType(source, R.id.radio_zhifubao, "field 'radioZhifubao'", RadioButton.class);
        target.radioRootSelect = Utils.findRequiredViewAsType(source, R.id.radio_root_select, "field 'radioRootSelect'", RadioGroup.class);
        // This view is looked up once and then cast, because it serves both as the txtPay field
        // and as the click target.
        View view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onViewClicked'");
        target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", TextView.class);
        // Kept so unbind can remove the listener after the target's fields are cleared.
        payView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread handles the next
        // message, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayAppointActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtRight = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.txtMoney = null;
        target.radioWeixin = null;
        target.radioZhifubao = null;
        target.radioRootSelect = null;
        target.txtPay = null;

        // Removing the listener stops the view from holding the anonymous listener, which keeps a
        // reference to the target.
        payView.setOnClickListener(null);
        payView = null;

        super.unbind();
    }
}
