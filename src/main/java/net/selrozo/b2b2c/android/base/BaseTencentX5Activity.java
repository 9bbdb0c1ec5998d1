/*
 * Configures wvContent, which exists only after the base onCreate has set the layout and bound it.
 * Navigation stays inside the screen for the shop's hosts, and page titles feed the common header.
 * The bridge object is this activity itself, and the web view is destroyed before the base cleanup
 * runs.
 */
package net.selrozo.b2b2c.android.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * A screen that shows one web page (wap/tmpl) in the X5 WebView wvContent under the common header, whose title
 * follows the page's. The page's script reaches the app through the bridge "NcApp": getMemberToken() and
 * navigateToBack(), which subclasses may override.
 */
public class BaseTencentX5Activity extends BaseActivity {
    /**
     * Bound by the binder as a required view; null until super.onCreate has run.
     */
    @Bind(R.id.wvContent)
    protected WebView wvContent;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_tencent_x5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, because it sets the layout and binds wvContent, which
        // the lines below use.
        super.onCreate(savedInstanceState);
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // A wide viewport with overview mode lets pages that declare a viewport fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        // Links to the shop's own pages open inside this screen; others open in the browser, out of reach of the
        // NcApp bridge.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the page itself. Returning true after
                // starting the intent keeps it from loading here.
                if (OkHttpUtil.SHOP_HOSTS.contains(Uri.parse(url).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setCommonHeader(title);
            }
        });
        // The bridge exposes to page script only the methods of this object marked
        // @JavascriptInterface.
        wvContent.addJavascriptInterface(this, "NcApp");
    }

    public void loadUrl(String url) {
        LogHelper.d("webview loading:" + url);
        wvContent.loadUrl(url);
    }

    @JavascriptInterface
    public String getMemberToken() {
        return application.getToken();
    }

    /**
     * Page script calls this off the UI thread: the screen is closed on it.
     */
    @JavascriptInterface
    public void navigateToBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeBackHelper.backward();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy, while the activity is still alive.
        wvContent.destroy();
        super.onDestroy();
    }
}
