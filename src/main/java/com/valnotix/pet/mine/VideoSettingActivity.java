/*
 * Shows three video-play options, each row marked with a select or un_select icon, and keeps the
 * choice under the "play" key through SpUtils. initLazyView reads the saved value to set the icons
 * and the three flags. onClick updates both when a row is tapped, saving "wifi", "4g" or "close".
 * bindView sets up the toolbar with a white back arrow and the screen title.
 */
package com.valnotix.pet.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @description 视频设置
 */
public class VideoSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.tWifiOnly)
    TextView tWifiOnly;
    @BindView(R.id.imgWifiOnly)
    ImageView imgWifiOnly;
    @BindView(R.id.layout_wifi)
    AutoRelativeLayout layoutWifi;
    @BindView(R.id.tWifiOr4g)
    TextView tWifiOr4g;
    @BindView(R.id.imgWifiOr4g)
    ImageView imgWifiOr4g;
    @BindView(R.id.layout_wifi_or_4g)
    AutoRelativeLayout layoutWifiOr4g;
    @BindView(R.id.tClosePlay)
    TextView tClosePlay;
    @BindView(R.id.imgClosePlay)
    ImageView imgClosePlay;
    @BindView(R.id.layout_close)
    AutoRelativeLayout layoutClose;

    /**
     * Track which row is marked: each select branch in onClick sets one flag true and the other
     * two false. wifiOnlyChecked starts true, matching the wifi default initLazyView picks when
     * nothing is stored.
     */
    private boolean wifiOnlyChecked = true;
    private boolean wifiOr4gChecked = false;
    private boolean closePlayChecked = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Colors the status bar with tab_bottom_select and swaps the toolbar's left icon for a
        // white back arrow. Tapping the back area closes the screen.
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.video_setting));

    }

    @Override
    public void initLazyView() {

        // A missing "play" value counts as "wifi", and "close" selects the close-play row. Any other
        // stored value, including "4g", selects the wifi-or-4g row.
        String play = new SpUtils().getString2("play");
        if (play == null || play.equals("wifi")) {
            // Each branch sets all three icons, so exactly one row shows as selected whatever the
            // layout's starting icons were.
            wifiOnlyChecked = true;
            wifiOr4gChecked = false;
            imgWifiOnly.setImageResource(R.drawable.select);
            imgClosePlay.setImageResource(R.drawable.un_select);
            imgWifiOr4g.setImageResource(R.drawable.un_select);
        }else if (play.equals("close")) {
            closePlayChecked = true;
            wifiOnlyChecked = false;
            imgClosePlay.setImageResource(R.drawable.select);
            imgWifiOnly.setImageResource(R.drawable.un_select);
            imgWifiOr4g.setImageResource(R.drawable.un_select);
        }else {
            wifiOr4gChecked = true;
            wifiOnlyChecked = false;
            imgWifiOr4g.setImageResource(R.drawable.select);
            imgClosePlay.setImageResource(R.drawable.un_select);
            imgWifiOnly.setImageResource(R.drawable.un_select);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick to the three rows; those fields are null
        // until this runs.
        ButterKnife.bind(this);

    }


    /**
     * One handler serves all three rows, chosen by view id. Each tap flips that row's flag first,
     * so tapping the row that is already selected only turns its flag off, leaving the icons and
     * the stored value unchanged. Example: with "wifi" stored, wifiOnlyChecked is true; one tap
     * makes it false with no visible change, and a second tap makes it true and writes "wifi"
     * again.
     */
    @OnClick({R.id.layout_wifi, R.id.layout_wifi_or_4g, R.id.layout_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wifi:
                wifiOnlyChecked = !wifiOnlyChecked;
                if (wifiOnlyChecked) {
                    wifiOr4gChecked = false;
                    closePlayChecked = false;
                    imgWifiOnly.setImageResource(R.drawable.select);
                    imgClosePlay.setImageResource(R.drawable.un_select);
                    imgWifiOr4g.setImageResource(R.drawable.un_select);
                    // The stored values are "wifi", "4g" or "close". initLazyView reads them back,
                    // and any other value is shown as wifi-or-4g.
                    new SpUtils().clear("play");
                    new SpUtils().saveString("play", "wifi");
                }

                break;
            case R.id.layout_wifi_or_4g:
                wifiOr4gChecked = !wifiOr4gChecked;
                if (wifiOr4gChecked) {
                    // Clearing the other two flags means a later tap on either of them selects it
                    // on the first try instead of only flipping a stale true flag.
                    wifiOnlyChecked = false;
                    closePlayChecked = false;
                    imgWifiOr4g.setImageResource(R.drawable.select);
                    imgClosePlay.setImageResource(R.drawable.un_select);
                    imgWifiOnly.setImageResource(R.drawable.un_select);
                    // As in the other branches, the old value is cleared and then the new one
                    // written. initLazyView maps "4g" to this row through its final else.
                    new SpUtils().clear("play");
                    new SpUtils().saveString("play", "4g");
                }

                break;
            case R.id.layout_close:
                closePlayChecked = !closePlayChecked;
                if (closePlayChecked) {
                    wifiOr4gChecked = false;
                    wifiOnlyChecked = false;
                    imgClosePlay.setImageResource(R.drawable.select);
                    imgWifiOnly.setImageResource(R.drawable.un_select);
                    imgWifiOr4g.setImageResource(R.drawable.un_select);
                    // "close" is the value initLazyView tests for explicitly to mark the
                    // close-play row on the next visit.
                    new SpUtils().clear("play");
                    new SpUtils().saveString("play", "close");

                }
                break;
        }
    }

}
