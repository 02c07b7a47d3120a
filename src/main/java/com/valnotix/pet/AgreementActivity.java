/*
 * Shows an agreement web page in a WebView under a toolbar whose back button closes the screen.
 * bindView takes the page address and title from the launching intent's "url" and "flag" extras.
 * If there is no url, it falls back to the default page and a string resource title. bindPresenter
 * then sets up the WebView, sends the hardware Back key into the page history, and starts loading.
 * Links clicked inside the page keep loading in the same view.
 */
package com.valnotix.pet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;

import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AgreementActivity extends BaseActivity {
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
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Default page address. bindView replaces it whenever a non-empty "url" extra is supplied, and
     * bindPresenter loads it, so it must be settled before bindPresenter runs.
     */
    String pageUrl = "https://pet.app.example/petbaby/html/petPhone/agreement.html";

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        // A missing or empty "url" extra keeps the default page. With a url, flag 0 or 1 picks one
        // of two fixed titles; any other flag, including the -1 default, leaves the title as the
        // layout sets it.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            mToolbarTitle.setText(getString(R.string.agreement));
        } else {
            pageUrl = getIntent().getStringExtra("url");
            int flag = getIntent().getIntExtra("flag", -1);
            if (flag == 0) {
                mToolbarTitle.setText("用户服务协议");
            } else if (flag == 1) {
                mToolbarTitle.setText("有爱宠隐私保护协议");
            }
        }
        bindPresenter();
    }

    @Override
    public void initLazyView() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void bindPresenter() {
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setDrawingCacheEnabled(false);
        mWebView.buildDrawingCache();
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one Back press steps back one page. When
                // the page has no history, returning false lets the activity handle Back and
                // close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        if (mWebView.canGoBack()) {
                            mWebView.goBack(); //  后退
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.loadUrl(pageUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps every navigation inside this WebView
            // rather than handing the address to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
    }


}
