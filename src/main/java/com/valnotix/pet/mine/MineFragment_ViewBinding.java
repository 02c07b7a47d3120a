/*
 * Binds MineFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view under the root view passed in and stores it in a field of the fragment. For every
 * clickable view it also keeps a private reference and sets a debounced listener that forwards the
 * tapped view to the fragment's single onViewClicked method. unbind undoes this work: it clears
 * the fragment's fields and the listeners, then lets the base binding clear its own part. The
 * constructor has to run before unbind, and unbind works only once per binding.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
   /**
    * The fragment being bound. The constructor sets it and unbind reads it, and the null value
    * left after unbind marks the binding as already cleared.
    */
   private MineFragment target;

   /**
    * Each View field below holds a view that got a click listener, so unbind can remove that
    * listener later. The fragment's own fields are nulled before this happens, so these references
    * are the binding's only way back to those views.
    */
   private View signedView;

   private View publishNumView;

   private View collectionNumView;

   private View zanNumView;

   private View settingView;

   private View tfView;

   private View layoutPublishView;

   private View tsView;

   private View layoutCollectView;

   private View tzView;

   private View layoutStarView;

   private View myScoreView;

   private View myMoneyView;

   private View myAppointView;

   private View dingdanView;

   private View gwcView;

   private View sjrzView;

   private View ysrzView;

   private View yyrzView;

   /**
    * Like its neighbours, this holds the clickable view for one layout id, here R.id.txt_wssj; the
    * name is left as it stands.
    */
   private View wssjView;

   private View wddpView;

   private View wdyyView;

   private View imgMainPageView;

   private View layoutEditSrcView;

   private View signView;

   /**
    * Must run on the UI thread, because it reads the view tree and sets listeners on the views. If
    * any id is missing from source, or a view has the wrong type, ButterKnife throws
    * IllegalStateException and the fragment is left partly bound.
    */
   @UiThread
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      // The base binding gets the same target and source first, so fields declared in BaseFragment
      // are bound before the MineFragment ones.
      super(target, source);

      // Kept so that unbind can reach the fragment and can tell whether it has already run.
      this.target = target;

      // Reused by every clickable entry: it holds the looked-up view while the field is cast,
      // saved and given its listener.
      View view;
      // Lookup and cast happen in one step for views that only need a field. The quoted
      // description appears in the exception message if the id is not found in source.
      target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.llNameRange = Utils.findRequiredViewAsType(source, R.id.ll_name_range, "field 'llNameRange'", AutoLinearLayout.class);
      target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
      // Clickable views are looked up without a cast first, because the same View object is used
      // three times: cast into the field, kept for unbind, and given a listener. The description
      // names both the field and the handler so a failure points at both.
      view = Utils.findRequiredView(source, R.id.iv_signed, "field 'ivSigned' and method 'onViewClicked'");
      // castView checks the view against the class, here ImageView, and throws naming the field if
      // the layout declares another type.
      target.ivSigned = Utils.castView(view, R.id.iv_signed, "field 'ivSigned'", ImageView.class);
      // Saving the view here is what lets unbind remove this exact listener later, even after the
      // fragment's ivSigned field has been nulled.
      signedView = view;
      // DebouncingOnClickListener drops a repeat click that arrives before the last click has
      // finished being handled, so a double tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            // Uses the final constructor parameter, not this.target, so the call does not depend
            // on the field. unbind takes the listener off, so this line is never reached after
            // unbinding.
            target.onViewClicked(clickedView);
         }
      });
      // The rl_holder layout only gets a field and no listener, so it has no matching private View
      // field and unbind only nulls it.
      target.rlHolder = Utils.findRequiredViewAsType(source, R.id.rl_holder, "field 'rlHolder'", AutoRelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_publish_num, "field 'tvPublishNum' and method 'onViewClicked'");
      target.tvPublishNum = Utils.castView(view, R.id.tv_publish_num, "field 'tvPublishNum'", TextView.class);
      publishNumView = view;
      // Same pattern as for iv_signed. Every clickable view calls the same handler, so
      // onViewClicked must tell them apart using the view it is given, for example by its id: a
      // tap on tv_publish_num passes that TextView in.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_collection_num, "field 'tvCollectionNum' and method 'onViewClicked'");
      target.tvCollectionNum = Utils.castView(view, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
      collectionNumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum' and method 'onViewClicked'");
      target.tvZanNum = Utils.castView(view, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
      zanNumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // The RecyclerView is only bound here; this binding sets no adapter or layout manager on it.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.txt_setting, "field 'txtSetting' and method 'onViewClicked'");
      target.txtSetting = Utils.castView(view, R.id.txt_setting, "field 'txtSetting'", TextView.class);
      settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // From this point the rank, sex icon and toolbar views only get fields, so clicks on them
      // are not routed through this binding.
      target.mTxtRank = Utils.findRequiredViewAsType(source, R.id.txtRank, "field 'mTxtRank'", TextView.class);
      target.mImgSex = Utils.findRequiredViewAsType(source, R.id.imgSex, "field 'mImgSex'", ImageView.class);
      target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
      target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
      target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
      target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
      // The next three pairs bind a short text view and its matching layout as two separate click
      // targets, tf with layout_publish, ts with layout_collect and tz with layout_star. Tapping
      // either one of a pair calls onViewClicked, each with a different view.
      view = Utils.findRequiredView(source, R.id.tf, "field 'mTf' and method 'onViewClicked'");
      target.mTf = Utils.castView(view, R.id.tf, "field 'mTf'", TextView.class);
      tfView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_publish, "field 'mLayoutPublish' and method 'onViewClicked'");
      target.mLayoutPublish = Utils.castView(view, R.id.layout_publish, "field 'mLayoutPublish'", AutoLinearLayout.class);
      layoutPublishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.ts, "field 'mTs' and method 'onViewClicked'");
      target.mTs = Utils.castView(view, R.id.ts, "field 'mTs'", TextView.class);
      tsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onViewClicked'");
      target.mLayoutCollect = Utils.castView(view, R.id.layout_collect, "field 'mLayoutCollect'", AutoLinearLayout.class);
      layoutCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tz, "field 'mTz' and method 'onViewClicked'");
      target.mTz = Utils.castView(view, R.id.tz, "field 'mTz'", TextView.class);
      tzView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_star, "field 'mLayoutStar' and method 'onViewClicked'");
      target.mLayoutStar = Utils.castView(view, R.id.layout_star, "field 'mLayoutStar'", AutoLinearLayout.class);
      layoutStarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // img_right and toolbar_txt_more only get fields; unlike img_main_page further down, they
      // get no click handler here.
      target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
      target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
      // The txt_ entries from here through txt_wdyy follow the same three-step pattern: cast into
      // the field, keep the view for unbind, set the debounced listener. To add another clickable
      // view you need the fragment field, a new private View field here, and matching lines in
      // unbind.
      view = Utils.findRequiredView(source, R.id.txt_myscore, "field 'txtMyscore' and method 'onViewClicked'");
      target.txtMyscore = Utils.castView(view, R.id.txt_myscore, "field 'txtMyscore'", TextView.class);
      myScoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_mymoney, "field 'txtMymoney' and method 'onViewClicked'");
      target.txtMymoney = Utils.castView(view, R.id.txt_mymoney, "field 'txtMymoney'", TextView.class);
      myMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_myappoint, "field 'txtMyappoint' and method 'onViewClicked'");
      target.txtMyappoint = Utils.castView(view, R.id.txt_myappoint, "field 'txtMyappoint'", TextView.class);
      myAppointView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_dingdan, "field 'txtDingdan' and method 'onViewClicked'");
      target.txtDingdan = Utils.castView(view, R.id.txt_dingdan, "field 'txtDingdan'", TextView.class);
      dingdanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_gwc, "field 'txtGwc' and method 'onViewClicked'");
      target.txtGwc = Utils.castView(view, R.id.txt_gwc, "field 'txtGwc'", TextView.class);
      gwcView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_sjrz, "field 'txtSjrz' and method 'onViewClicked'");
      target.txtSjrz = Utils.castView(view, R.id.txt_sjrz, "field 'txtSjrz'", TextView.class);
      sjrzView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_ysrz, "field 'txtYsrz' and method 'onViewClicked'");
      target.txtYsrz = Utils.castView(view, R.id.txt_ysrz, "field 'txtYsrz'", TextView.class);
      ysrzView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_yyrz, "field 'txtYyrz' and method 'onViewClicked'");
      target.txtYyrz = Utils.castView(view, R.id.txt_yyrz, "field 'txtYyrz'", TextView.class);
      yyrzView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_wssj, "field 'txtWssj' and method 'onViewClicked'");
      target.txtWssj = Utils.castView(view, R.id.txt_wssj, "field 'txtWssj'", TextView.class);
      wssjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_wddp, "field 'txtWddp' and method 'onViewClicked'");
      target.txtWddp = Utils.castView(view, R.id.txt_wddp, "field 'txtWddp'", TextView.class);
      wddpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.txt_wdyy, "field 'txtWdyy' and method 'onViewClicked'");
      target.txtWdyy = Utils.castView(view, R.id.txt_wdyy, "field 'txtWdyy'", TextView.class);
      wdyyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // The image and edit layout are clickable like the text rows; their clicks reach the same
      // handler as every other listener in this constructor.
      view = Utils.findRequiredView(source, R.id.img_main_page, "field 'imgMainPage' and method 'onViewClicked'");
      target.imgMainPage = Utils.castView(view, R.id.img_main_page, "field 'imgMainPage'", ImageView.class);
      imgMainPageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_edit_src, "field 'layoutEditSrc' and method 'onViewClicked'");
      target.layoutEditSrc = Utils.castView(view, R.id.layout_edit_src, "field 'layoutEditSrc'", AutoLinearLayout.class);
      layoutEditSrcView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // Binding ends with the sign button. Like iv_signed near the top it is an ImageView, but it
      // has its own field and its own listener, so the two clicks reach onViewClicked as different
      // views.
      view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
      target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", ImageView.class);
      signView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
   }

   /**
    * Frees the binding's hold on the fragment and its views. A second call throws
    * IllegalStateException instead of failing with a NullPointerException partway through.
    */
   @Override
   public void unbind() {
      // The field is copied into a local before it is cleared, so the rest of the method can still
      // reach the fragment's fields.
      MineFragment target = this.target;
      // A null target means unbind has already run, because the constructor always sets it from
      // the fragment passed in.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Cleared at the start, so a later call is caught by the check above.
      this.target = null;

      // Every fragment field set in the constructor is nulled, both the plain ones and the
      // clickable ones, so the fragment does not hold on to the old view tree.
      target.ivAvatar = null;
      target.tvName = null;
      target.llNameRange = null;
      target.tvId = null;
      target.ivSigned = null;
      target.rlHolder = null;
      target.tvPublishNum = null;
      target.tvCollectionNum = null;
      target.tvZanNum = null;
      target.recyclerView = null;
      target.txtSetting = null;
      target.mTxtRank = null;
      target.mImgSex = null;
      target.mTopLeftImg = null;
      target.mToolbarBack = null;
      target.mToolbarTitle = null;
      target.mToolbarTxt = null;
      target.mToolbar = null;
      target.mTf = null;
      target.mLayoutPublish = null;
      target.mTs = null;
      target.mLayoutCollect = null;
      target.mTz = null;
      target.mLayoutStar = null;
      target.imgRight = null;
      target.toolbarTxtMore = null;
      target.txtMyscore = null;
      target.txtMymoney = null;
      target.txtMyappoint = null;
      target.txtDingdan = null;
      target.txtGwc = null;
      target.txtSjrz = null;
      target.txtYsrz = null;
      target.txtYyrz = null;
      target.txtWssj = null;
      target.txtWddp = null;
      target.txtWdyy = null;
      target.imgMainPage = null;
      target.layoutEditSrc = null;
      target.btnSign = null;

      // Each listener is removed before its saved view is dropped, so no click on a view that is
      // still attached can reach onViewClicked on a fragment that is already unbound.
      signedView.setOnClickListener(null);
      signedView = null;
      publishNumView.setOnClickListener(null);
      publishNumView = null;
      collectionNumView.setOnClickListener(null);
      collectionNumView = null;
      zanNumView.setOnClickListener(null);
      zanNumView = null;
      settingView.setOnClickListener(null);
      settingView = null;
      tfView.setOnClickListener(null);
      tfView = null;
      layoutPublishView.setOnClickListener(null);
      layoutPublishView = null;
      tsView.setOnClickListener(null);
      tsView = null;
      layoutCollectView.setOnClickListener(null);
      layoutCollectView = null;
      tzView.setOnClickListener(null);
      tzView = null;
      layoutStarView.setOnClickListener(null);
      layoutStarView = null;
      myScoreView.setOnClickListener(null);
      myScoreView = null;
      myMoneyView.setOnClickListener(null);
      myMoneyView = null;
      myAppointView.setOnClickListener(null);
      myAppointView = null;
      dingdanView.setOnClickListener(null);
      dingdanView = null;
      gwcView.setOnClickListener(null);
      gwcView = null;
      sjrzView.setOnClickListener(null);
      sjrzView = null;
      ysrzView.setOnClickListener(null);
      ysrzView = null;
      yyrzView.setOnClickListener(null);
      yyrzView = null;
      wssjView.setOnClickListener(null);
      wssjView = null;
      wddpView.setOnClickListener(null);
      wddpView = null;
      wdyyView.setOnClickListener(null);
      wdyyView = null;
      imgMainPageView.setOnClickListener(null);
      imgMainPageView = null;
      layoutEditSrcView.setOnClickListener(null);
      layoutEditSrcView = null;
      signView.setOnClickListener(null);
      signView = null;

      // The base binding is cleared last, after every MineFragment field, the reverse of the
      // constructor, which bound the base part first.
      super.unbind();
   }
}
