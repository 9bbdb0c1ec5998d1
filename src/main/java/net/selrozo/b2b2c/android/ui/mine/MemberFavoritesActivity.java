/*
 * Shows the member favorites web page in an X5 WebView, tagged with client=android. Back requests,
 * both from page script and from the back key, step back through web history on article detail
 * pages; elsewhere they hand control to the base class's swipe-back helper.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.tencent.smtt.sdk.WebView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.common.log.LogHelper;

public class MemberFavoritesActivity extends BaseTencentX5Activity {

    @Bind(R.id.wvContent)
    WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringExtra("flag");
        String url = "https://www.shop.example/wap/tmpl/member/favorites.html#/goods";
        // The fixed address has no '?', so ?client=android is appended after the #/goods fragment.
        if (url.indexOf('?') > 0){
            url = url+"&client=android";
        }else {
            url = url+"?client=android";
        }
        LogHelper.d("webview loading:" + url);
        wvContent.loadUrl(url);
    }

    @Override
    @JavascriptInterface
    public void navigateToBack() {
        // Script interface calls do not arrive on the main thread, so the WebView work is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wvContent.getUrl().contains("article_detail")){
                    if (wvContent.canGoBack()) {
                        wvContent.goBack();
                    }
                }else {
                    mSwipeBackHelper.backward();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // super is not called, so on an article detail page with no history the press does
        // nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wvContent.getUrl().contains("article_detail")){
                    if (wvContent.canGoBack()) {
                        wvContent.goBack();
                    }
                }else {
                    mSwipeBackHelper.backward();
                }
            }
        });
    }
}
