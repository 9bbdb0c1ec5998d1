/*
 * Shows an about page whose body comes from the server rather than from a layout. onCreate hides
 * the header's more button, sets the header title and starts getData. getData fetches one
 * agreement record, parses the JSON into a UserToKonw bean and renders its content as HTML in the
 * bound web view.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.UserToKonw;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.user2konw_content)
    WebView user2konw_content;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏按钮
        setBtnMoreVisible(false);
        setCommonHeader(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_about_us3));
        getData();
    }

    private void getData() {
        // The request carries no token and uses this activity as its context; the callback
        // receives the raw response text.
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/agreement/106", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                UserToKonw userToKonw = JsonUtil.toBean(
                        data, new TypeToken<UserToKonw>() {
                        }.getType());
                // A null base URL with the "text/html" type and "utf-8" encoding renders the
                // content string as inline HTML.
                user2konw_content.loadDataWithBaseURL(null, userToKonw.getContent(), "text/html", "utf-8", null);
            }
        });
    }

    /**
     * URL-encodes s as UTF-8, so "a b" becomes "a+b"; if the encoding is rejected, the exception
     * is swallowed and the empty string is returned.
     */
    private String fmtString(String s) {
        String newS = "";
        try {
            newS = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return newS;
    }
}
