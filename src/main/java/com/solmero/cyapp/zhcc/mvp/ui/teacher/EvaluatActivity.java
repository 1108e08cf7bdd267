/*
 * Shows a teacher's class-evaluation web page inside a WebView and passes the student details it
 * was started with as URL query parameters. init records the default display, makes the toolbar
 * arrow finish the screen, copies the sex, name, classId and imei extras into fields and
 * configures the WebView. onResume and onConfigurationChanged then build the page URL from those
 * fields plus the session id read through SPreference, and load it. The fields and display are
 * assigned only in init, so both loading methods rely on init having run first; a null display
 * would throw when its width is read.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;

/**
 *  老师的课评价
 */

public class EvaluatActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    private String sex;//性别
    private String name;//名字
    private String classId;//班级Id
    private String imei;//设备号
    private Display display;
    /**
     * Loads every navigated URL in the same view and returns true, so links and redirects stay
     * inside this WebView instead of being handed to another app.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重定向
            view.loadUrl(url);
            return true;
        }
    };//在webiew里面重定向

    @Override
    protected int layoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Kept in a field because onResume and onConfigurationChanged compare its width when
        // choosing which load call to make.
        display = getWindowManager().getDefaultDisplay();
        System.out.println( "width-display :" + display.getWidth());
        System.out.println("heigth-display :" + display.getHeight());
        Log.i("adawadaada",display.getWidth()+"" +display.getHeight());

        // The toolbar's navigation arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // An extra the caller did not put is null here; each value is later passed through
        // Uri.encode into the query string.
        Intent intent = getIntent();//得到之前段传来的数据
        sex = intent.getStringExtra("sex");
        name = intent.getStringExtra("name");
        classId = intent.getStringExtra("classId");
        imei = intent.getStringExtra("imei");
        // Settings are applied before any URL is loaded, because the first load happens only in
        // onResume.
        WebSettings webSettings = webview.getSettings();
        //在webiew里重定向
        webview.setWebViewClient(client);
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true); //允许访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //设置元素适应屏幕
        webSettings.setSupportZoom(true);//支持缩放
        // Together with setLoadWithOverviewMode below, the page is laid out on a wide viewport and
        // then zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);//自适应屏幕
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //是否在应用程序缓存API中启用。如果设置为false，setappcachepath（字符串路径）和setappcachemaxsize（长大小）将被忽略
        webSettings.setAppCacheEnabled(true);
        //启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        //启用地理位置选项，允许地理定位
        webSettings.setGeolocationEnabled(true);
        //设置应用程序的缓存内容可以填充的最大缓存存储区间
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //插件状态设置 ON_DEMAND 按需从 WebView 加载插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //页面不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebView的字体大小
        webview.getSettings().setTextZoom(80);
        // 启用DOM存储API
        webview.getSettings().setDomStorageEnabled(true);
        //设置内容自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * 屏幕配置变化时重新加载页面
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //判断当前是什么模式
        Log.i("adawadaada","11111111111");
        // Both branches build the same query, name, sex, classId and imei each URL-encoded,
        // followed by the raw jsessionid, so a rotation reloads the page with the same parameters.
        if (display.getWidth() == 1776) {
            webview.loadUrl("https://203.0.113.1/web/app/assess.html?name=" + Uri.encode(name) + "&sex=" + Uri.encode(sex) + "&classId=" + Uri.encode(classId) + "&imei=" + Uri.encode(imei) + "&jsessionid=" + SPreference.getjsessionid(this));
        } else {
            webview.loadUrl("https://203.0.113.1/web/app/assess.html?name=" + Uri.encode(name) + "&sex=" + Uri.encode(sex) + "&classId=" + Uri.encode(classId) + "&imei=" + Uri.encode(imei) + "&jsessionid=" + SPreference.getjsessionid(this));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the page is reloaded from the start each time
        // and any state inside the page is lost.
        if (display.getWidth() == 1776) {
            webview.loadUrl("https://203.0.113.1/web/app/assess.html?name=" + Uri.encode(name) + "&sex=" + Uri.encode(sex) + "&classId=" + Uri.encode(classId) + "&imei=" + Uri.encode(imei) + "&jsessionid=" + SPreference.getjsessionid(this));
        } else {
            webview.loadUrl("https://203.0.113.1/web/app/assess.html?name=" + Uri.encode(name) + "&sex=" + Uri.encode(sex) + "&classId=" + Uri.encode(classId) + "&imei=" + Uri.encode(imei) + "&jsessionid=" + SPreference.getjsessionid(this));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; until this runs toolbar and webview are null.
        ButterKnife.bind(this);
    }
}
