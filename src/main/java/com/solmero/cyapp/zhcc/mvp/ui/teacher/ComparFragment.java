/*
 * Shows a comparison web page in a WebView for an id delivered by a sticky EventBus message. init
 * registers for events and configures the WebView, and the sticky event stores the id. onResume
 * and onConfigurationChanged then load one of two pages, chosen by display width, with the id and
 * stored session id in the query; onDestroy unregisters.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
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

public class ComparFragment extends BaseFragment<ComaprPresenter> implements ComparContract.View {
    @BindView(R.id.webview)
    WebView webview;

    private String message_id;
    private String message_projectname;
    @Override
    protected int layoutID() {
      return   R.layout.comparfragment;
    }



    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // The guard prevents registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        WebSettings settings = webview.getSettings();
        webview.setWebViewClient(client);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every load come from the network, so the page reflects current data.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed 100 percent text zoom stops page text from following the system font scale.
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDomStorageEnabled(true);
        // This SINGLE_COLUMN setting replaces the NARROW_COLUMNS one set above, because the last
        // call wins.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置排版方式：自适应；
        webview.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
    }
    /**
     * Runs on the main thread. Because it is sticky, it also receives the last posted MessageWrap
     * at registration, which is how message_id is filled before onResume builds the URL; if no
     * message was ever posted, message_id stays null and the query carries the text "null".
     */
    @Subscribe (sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap message) {
        message_id = message.getId();
        message_projectname = message.getProjectname();

    }
    private WebViewClient client = new WebViewClient()
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)// 转向新页面调用
        {
            view.loadUrl(url);
            return true;
        }
    };
    @Override
    protected ComaprPresenter createPresenter() {
        return new ComaprPresenter(getContext(),this);
    }

   @Override
  public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Display display = getCompatActivity().getWindowManager().getDefaultDisplay();
        int displayt_width = display.getWidth();
        Log.i("displayt_width",displayt_width+"");
        // Widths of at least 1776 pixels get the action-contrast2 page and narrower ones get
        // action-contrast, so a rotation can switch pages.
        if(displayt_width>=1776) {
            webview.loadUrl("https://203.0.113.10/web/app/action-contrast2.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity())+"YOUR_SESSION_SUFFIX");
        }else {
            webview.loadUrl("https://203.0.113.10/web/app/action-contrast.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity())+"YOUR_SESSION_SUFFIX");
        }
}
    @Override
    public void onResume() {
        super.onResume();
        Display display = getCompatActivity().getWindowManager().getDefaultDisplay();
        int displayt_width = display.getWidth();
        Log.i("displayt_width_compar", displayt_width+ "***onResume");

        // Uses the same width test as onConfigurationChanged, so returning to the fragment reloads
        // the page with the current id and session.
        if(displayt_width>=1776) {
            webview.loadUrl("https://203.0.113.10/web/app/action-contrast2.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity())+"YOUR_SESSION_SUFFIX");
        }else {
            webview.loadUrl("https://203.0.113.10/web/app/action-contrast.html?id=" + message_id + "&jsessionid=" + SPreference.getjsessionid(getActivity())+"YOUR_SESSION_SUFFIX");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
