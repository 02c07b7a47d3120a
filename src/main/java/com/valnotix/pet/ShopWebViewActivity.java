/*
 * Full-screen page that shows the web address passed in the "web_url" intent extra, under a white
 * toolbar with a back control. Back navigation, from the toolbar or the device key, first steps
 * back through the page history. The activity closes only when no history is left. onCreate sets
 * up the window before the layout, then initWebView finds the views, configures the WebView and
 * loads the page.
 */
package com.valnotix.pet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopWebViewActivity extends AppCompatActivity {

    private WebView webView;
    private ImageView topLeftImg;
    private AutoToolbar toolbar;
    private AutoRelativeLayout toolbarBack;
    private TextView toolbarTitle;
    private String webUrl;
    private Intent intent = null;
    private Context activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shop_web_view);
        initWebView();
    }

    public void initWebView() {
        intent = getIntent();
        activity = this;
        // Read as-is from the extra and handed to loadUrl at the end of this method.
        webUrl = intent.getStringExtra("web_url");
        webView = findViewById(R.id.shop_webView);
        toolbar = findViewById(R.id.toolbar);
        toolbarBack = findViewById(R.id.toolbar_back);
        topLeftImg = findViewById(R.id.top_left_img);
        toolbarTitle = findViewById(R.id.toolbar_title);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("有爱宠");
        toolbarBack.setVisibility(View.VISIBLE);
        topLeftImg.setVisibility(View.VISIBLE);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);

        // The toolbar back control goes back one page when possible; otherwise it closes the
        // activity.
        toolbarBack.setOnClickListener(bacl -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Setting a WebViewClient keeps link navigation inside this WebView. Delegating to the
        // default returns false, so the WebView loads the link itself.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.loadUrl(webUrl);


    }

    @Override
    protected void onDestroy() {
        // The true argument also clears disk cache files, not just memory.
        webView.clearCache(true);
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is page history. Otherwise default handling
        // applies, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }
}
