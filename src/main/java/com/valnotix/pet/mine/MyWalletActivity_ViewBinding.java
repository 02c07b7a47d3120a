/*
 * Binds the wallet screen's toolbar, profile and voucher-card views onto the package-visible
 * fields of MyWalletActivity, and clears them again on unbind. The constructor looks up each view
 * by id under a root view after the base class has bound its own fields. unbind() must be called
 * at most once: it nulls every field it set, then lets the base class clear its own bindings.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind() knows which activity to clear; null means the bindings were already
     * released.
     */
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Uses the window's decor view as the root, so the id lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        // The base binding runs first, so fields declared in the base activity are bound before
        // this screen's fields.
        super(target, source);
        this.target = target;

        // Each lookup fails with an exception if the id is missing under source or the view is not
        // the given class; the quoted field name goes into that error message.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack =
                Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt =
                Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore =
                Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
        target.txtAllYhq = Utils.findRequiredViewAsType(source, R.id.txt_all_yhq, "field 'txtAllYhq'", TextView.class);
        target.txtYhqName =
                Utils.findRequiredViewAsType(source, R.id.txt_yhq_name, "field 'txtYhqName'", TextView.class);
        target.txtYhqMoney =
                Utils.findRequiredViewAsType(source, R.id.txt_yhq_money, "field 'txtYhqMoney'", TextView.class);
        target.txtYhqDes =
                Utils.findRequiredViewAsType(source, R.id.txt_yhq_des, "field 'txtYhqDes'", TextView.class);
        target.txtYhqTime =
                Utils.findRequiredViewAsType(source, R.id.txt_yhq_time, "field 'txtYhqTime'", TextView.class);
        target.layoutYhq =
                Utils.findRequiredViewAsType(source, R.id.layout_yhq, "field 'layoutYhq'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means a second unbind() call hits the
        // check below and throws instead of running again.
        MyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding onto its views after
        // unbinding.
        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.imgLogo = null;
        target.txtName = null;
        target.txtId = null;
        target.txtAllYhq = null;
        target.txtYhqName = null;
        target.txtYhqMoney = null;
        target.txtYhqDes = null;
        target.txtYhqTime = null;
        target.layoutYhq = null;

        // The base class clears its own fields last, mirroring the constructor's order in reverse.
        super.unbind();
    }
}
