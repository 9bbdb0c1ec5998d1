/*
 * Shows the common-problems text in a WebView. On creation it hides the header's more button, sets
 * the header title and starts an asynchronous fetch. When the JSON response arrives, it is parsed
 * into a UserToKonw and its content is loaded into the WebView as HTML.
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

/**
 * 常见问题
 */

public class CommonProblemActivity extends BaseActivity {

    @Bind(R.id.user2konw_content)
    WebView user2konw_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBtnMoreVisible(false);
        setCommonHeader(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_about_us6));
        getData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_about);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // The callback's response only receives the raw JSON string, and parsing happens inside
        // it.
        OkHttpUtil.getAsyn(this, "https://www.mall.example/api/agreement/109", new BeanCallback<String>() {
                @Override
                public void response(String json) {
                    // The TypeToken gives Gson the target type, so the whole response body must
                    // map onto a UserToKonw.
                    UserToKonw userToKonw = JsonUtil.toBean(json, new TypeToken<UserToKonw>() {}.getType());
                    // The content is treated as HTML in UTF-8, with no base URL and no history
                    // URL.
                    user2konw_content.loadDataWithBaseURL(null, userToKonw.getContent(), "text/html", "utf-8", null);
                }
            });
    }

    /**
     * 富文本编码
     */
    private String fmtString(String notice) {
        try {
            notice = URLEncoder.encode(notice, "utf-8");
        } catch (UnsupportedEncodingException e) {
            notice = "";
        }
        return notice;
    }
}
