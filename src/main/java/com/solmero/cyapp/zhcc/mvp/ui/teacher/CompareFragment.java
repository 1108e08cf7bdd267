/*
 * Shows a comparison web page inside a WebView for the id carried by a sticky MessageWrap event.
 * init registers on the EventBus and configures the WebView. The event handler stores the message
 * id. onResume and onConfigurationChanged build the page URL from that id and the session id read
 * from SPreference, and the display width decides between two page variants. Each of those loads
 * also installs a WebViewClient that calls showDialog when a page starts and hideDialog when it
 * finishes.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.ComparContract;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.ComaprPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompareFragment extends BaseFragment<ComaprPresenter> implements ComparContract.View {


    @BindView(R.id.webview)
    WebView webview;

    private String message_id;
    private String message_projectname;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Sticky events are delivered during register when it is called on the main thread. If a
        // message was posted, message_id is therefore set before onResume builds the URL.
        if (!EventBus.getDefault().isRegistered(this)) {EventBus.getDefault().register(this);}
        WebSettings s = webview.getSettings();

        // onResume and onConfigurationChanged replace this client with the one that drives the
        // loading dialog, so it applies only until then.
        webview.setWebViewClient(client);
        s.setJavaScriptEnabled(true);  // 设置支持javascript脚本  
        s.setJavaScriptCanOpenWindowsAutomatically(true); // 允许打开新窗口
        s.setJavaScriptEnabled(true);  // 设置支持javascript脚本  
        s.setJavaScriptCanOpenWindowsAutomatically(true); // 允许打开新窗口  
        s.setAllowFileAccess(true);  // 允许访问文件  
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局  
        s.setSupportZoom(true);  // 支持缩放  
        s.setBuiltInZoomControls(true); // 设置内置的缩放控件。  若为false，则该WebView不可缩放 
        s.setUseWideViewPort(true); // 支持宽视口  
        s.setSupportMultipleWindows(true); // 多窗口  
        s.setAppCacheEnabled(true);//是否使用缓存  
        s.setDomStorageEnabled(true);//DOM Storage  
        s.setGeolocationEnabled(true); // 启用地理定位 
        s.setAppCacheMaxSize(Long.MAX_VALUE);  // 设置缓冲大小
        s.setPluginState(WebSettings.PluginState.ON_DEMAND); // 设置插件
        s.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存  
    /*设置网页字体显示大小，默认为正常*/
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDomStorageEnabled(true);//支持DOM存储API，比如localStorage
        // This replaces the NARROW_COLUMNS algorithm set above, because the last call wins.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

    }

    /**
     * The project name is stored alongside the id, but only message_id goes into the page URLs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap message) {
        message_id = message.getId();
        message_projectname = message.getProjectname();
    }

    /**
     * Every URL the page navigates to is loaded into this same WebView, and returning true stops
     * the system from handling it elsewhere.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected ComaprPresenter createPresenter() {
        return new ComaprPresenter(getContext(), this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The display width in pixels selects the page: 1776 or more loads action-contrast2,
        // anything less loads action-contrast. For example, a 1920-pixel display gets the wide
        // page and a 1080-pixel display gets the narrow page.
        if (getCompatActivity().getWindowManager().getDefaultDisplay().getWidth() >= 1776) { // 宽屏时加载另一页面
            // If no message has arrived, message_id is null and string concatenation puts the text
            // "null" into the id parameter.
            webview.loadUrl("https://webapp.example/web/app/action-contrast2.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity()) + "SESSION_SUFFIX_PLACEHOLDER");
        }  else {
            webview.loadUrl("https://webapp.example/web/app/action-contrast.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity()) + "SESSION_SUFFIX_PLACEHOLDER");
        }

        // The new client takes over from the earlier one, so page starts and finishes show and
        // hide the loading dialog.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialog();
            }
        });
        // An empty chrome client keeps the default behaviour of every WebChromeClient callback.
        webview.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is read on every resume, so coming back to the fragment reloads whichever page
        // suits the current display.
        int width = getCompatActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The returned value is discarded; the session id is read again for each URL below.
        SPreference.getjsessionid(getActivity());
        if (width >= 1776) { // 宽屏时加载另一页面
            webview.loadUrl("https://webapp.example/web/app/action-contrast2.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity()) + "SESSION_SUFFIX_PLACEHOLDER");
        } else {
            webview.loadUrl("https://webapp.example/web/app/action-contrast.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity()) + "SESSION_SUFFIX_PLACEHOLDER");
        }
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialog();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutID() {
        return R.layout.comparfragment;
    }

}
