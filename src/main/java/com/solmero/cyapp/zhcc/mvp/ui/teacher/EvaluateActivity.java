/*
 * Shows an assessment web page for one student inside a WebView. init reads name, sex, classId and
 * imei from the launching intent and configures the WebView. setWebClient builds the page URL from
 * those values and loads it; it runs on every onResume and on each configuration change, so the
 * page reloads each time. The client installed there shows a dialog while a page loads and hides
 * it when loading finishes, and the back image only finishes the activity.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.webview)
     WebView webview;
    /**
     * Read in init and checked in setWebClient to choose between the two page variants.
     */
    private Display display;
    /**
     * Read once in init from the intent extras of the same names and reused on every reload.
     */
    private String sex,name,classId,imei;


    /**
     * Loads each link inside this WebView and returns true, so navigation never leaves the app; it
     * is in effect only until setWebClient installs its own client.
     */
    private WebViewClient client = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };
    @Override
    protected BasePresenterImpl createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be set before setWebClient runs, because the width check there reads it.
        display = getWindowManager().getDefaultDisplay();
        Intent intent = getIntent();
        sex = intent.getStringExtra("sex");
        name = intent.getStringExtra("name");
        classId = intent.getStringExtra("classId");
        imei = intent.getStringExtra("imei");
        WebSettings settings=webview.getSettings();
        webview.setWebViewClient(client);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //设置允许JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置WebView布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置 Webview 支持手势控制缩放
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        //设置支持多窗口
        settings.setSupportMultipleWindows(true);


        //用于设置web应用缓存
        settings.setAppCacheEnabled(true);
        //用于设置WebSQL存储API
        settings.setDomStorageEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置缓存大小
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);



        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page text is drawn at 80 percent of its normal size.
        webview.getSettings().setTextZoom(80);
        webview.getSettings().setDomStorageEnabled(true);//启用或禁用 DOM 缓存
        // Together with setUseWideViewPort(true) above, pages open zoomed out so their full width
        // fits the screen.
        webview.getSettings().setLoadWithOverviewMode(true); //缩小屏幕
    }


    @OnClick(R.id.img_goback)
    public void goBack(View view){
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the page so the width check can pick the variant that fits the new
        // configuration.
        setWebClient();
    }


    // 加载相应的webView

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, the first included, so coming back to this screen reloads the page
        // from the start.
        setWebClient();
    }

    private void setWebClient() {
        // A display at least 1776 pixels wide, e.g. 1920, loads assess2.html, while a 1280-wide
        // one loads assess.html; all four extras are URL-encoded before they are appended.
        if (display.getWidth()>=1776){
            webview.loadUrl("https://assessment.example/web/app/assess2.html?name="+Uri.encode(name)+"&sex="+Uri.encode(sex)+"&classId="+Uri.encode(classId)+"&imei="+Uri.encode(imei)+"&jsessionid="+ SPreference.getjsessionid(this));
        }else {
            webview.loadUrl("https://assessment.example/web/app/assess.html?name="+Uri.encode(name)+"&sex="+Uri.encode(sex)+"&classId="+Uri.encode(classId)+"&imei="+Uri.encode(imei)+"&jsessionid="+ SPreference.getjsessionid(this));
        }
        // Replaces the client set in init, so from here on the dialog follows each page start and
        // finish, and link handling falls back to the WebView default.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showDialog();//显示对话框
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialog();
            }

        });

        // An empty WebChromeClient still lets the WebView show JavaScript dialogs with their
        // default behaviour.
        webview.setWebChromeClient( new WebChromeClient() {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds webview and the img_goback click handler to this activity.
        ButterKnife.bind(this);
    }
}
