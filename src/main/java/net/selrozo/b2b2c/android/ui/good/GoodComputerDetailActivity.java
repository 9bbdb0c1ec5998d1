/*
 * Fetches the HTML body of one goods item and shows it in a WebView bound from the layout.
 * onCreate sets the header, reads commonId from the intent and starts an asynchronous request. The
 * callback takes the goodsBody field out of the JSON reply and loads it as UTF-8 HTML.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class GoodComputerDetailActivity extends BaseActivity {

    @Bind(R.id.wvComputerDetail)
    WebView wvComputerDetail;

    private String mIntroHtml;
    private int commonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(context.getResources().getString(R.string.computer_detail));
        // A missing extra gives 0, and that id is still requested.
        commonId = getIntent().getIntExtra("commonId", 0);
        loadGoodsDetail();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_good_computer_detail);
    }

    //获取商品具体信息
    private void loadGoodsDetail() {
        String url = "https://www.shop.example/api/goods/body/" + commonId;
        OkHttpUtil.getAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                String intro = JsonUtil.toString(data, "goodsBody");
                // With no base URL, relative paths in the body are not resolved against the shop
                // host.
                wvComputerDetail.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
            }
        });
    }

}
