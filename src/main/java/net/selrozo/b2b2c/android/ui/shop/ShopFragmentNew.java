/*
 * Drives the shop home tab: a pull-to-refresh grid of items fetched from the server, plus entries
 * for search and category selection, and the handling of scan results. onCreateView binds the
 * views, registers for EventBus events, sizes the status-bar spacer and sets up the refresh
 * listener and grid. Loading is started from several places: view creation, pull-to-refresh,
 * becoming visible, the reload button and a HomeSeckillEvent. Each of them calls loadIndex, which
 * fires three independent asynchronous requests. Replies can land after onDestroyView has unbound
 * the views, so the item callbacks check xrefreshview for null.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.event.HomeSeckillEvent;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

import okhttp3.Call;

public class ShopFragmentNew extends BaseFragment {
    public static final String TAG = ShopFragmentNew.class.getSimpleName();
    private View viewLayout;
    private HomeLoadDataHelper homeLoadDataHelper;
    private HomeShowViewHelper homeHelper;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.vStatusHight)
    View vStatusHight;
    /**
     * Replaced as a whole by each successful item response rather than appended to.
     */
    List<ApiSpecialItem> apiSpecialItemList;
    /**
     * Stay empty until the hot-keyword request answers, and are passed to the search screen as
     * they are.
     */
    private String keyWord = "";
    private String showWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.main_shop_new_view, container, false);
        ButterKnife.bind(this, viewLayout);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        // Must follow ButterKnife.bind, because it sets the layout of the bound vStatusHight.
        setSatusHight();
        initView();
        return viewLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection nothing is loaded here; a refresh, the reload button or showing the
        // tab again retries.
        if (application.checkConnection()) {
            initNetWorkContent();
        }
    }

    /**
     * Sets the spacer's height to the system status bar height, looked up by resource name in the
     * android package; if that name is not found, getIdentifier returns 0 and
     * getDimensionPixelSize throws.
     */
    private void setSatusHight() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(resourceId));
        vStatusHight.setLayoutParams(layoutParams);
    }

    @Override
    public void initNetWorkContent() {
        // Made visible again because a refresh without a connection hides it.
        xrefreshview.setVisibility(View.VISIBLE);
        loadIndex();
    }

    private void initView() {
        apiSpecialItemList = new ArrayList<>();
        // A pull without a connection hides the whole refresh view instead of loading.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                if (application.checkConnection()) {
                    initNetWorkContent();
                } else {
                    xrefreshview.setVisibility(View.GONE);
                }
            }
        });
        xrefreshview.setOnScrollToTopLintener(new XRefreshView.OnScrollTopOrButtomListener() {
            @Override
            public void onScrollTopOrButtomListener(boolean isScrollTop, boolean isScrollButtom) {
                doOnBorderListener(isScrollTop, isScrollButtom);
            }
        });
        xrefreshview.setMoveForHorizontal(true);
        // With 60 spans, an item of span size 20 takes a third of a row, 15 a quarter and 30 a
        // half.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 60));
    }


    /**
     * The three requests run concurrently with no order between them; only the item request stops
     * the refresh indicator.
     */
    private void loadIndex() {
        initData();
        installStat();
        getKeyWords();
    }

    private void doOnBorderListener(boolean isScrollTop, boolean isScrollButtom) {

    }

    /**
     * Posts clientType, and the token only when one is set, so both logged-in and anonymous users
     * get a list. The "itemList" array of the reply is parsed into ApiSpecialItem objects and
     * handed with rv to HomeLoadDataHelper.
     */
    private void initData() {
        String url = "https://www.mall.example/api/";
        HashMap<String, String> params = new HashMap<>();
        if (!Common.isEmpty(application.getToken())) {
            params.put("token", application.getToken());
        }
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The view may be gone (unbound in onDestroyView) before the answer lands.
                if (xrefreshview == null)
                    return;
                xrefreshview.stopRefresh();
                apiSpecialItemList = JsonUtil.toBean(data, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                HomeLoadDataHelper.setList(context,rv,apiSpecialItemList);
            }

            @Override
            public void fail(String data) {
                // Success, fail and error all stop the refresh, so a failed load does not leave
                // the indicator spinning.
                super.fail(data);
                if (xrefreshview != null)
                    xrefreshview.stopRefresh();
            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                if (xrefreshview != null)
                    xrefreshview.stopRefresh();
            }
        }, params);

    }


    /**
     * The installed flag is set only after a successful reply, so a failed report is sent again on
     * the next load; each load before the first success sends another report.
     */
    private void installStat() {
        /** 判断程序是否初次运行，如果是，上报安装统计 */
        if (!application.isInstalled()) {
            String url = "https://www.mall.example/api/app/stat/install?clientType=android";
            OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    application.setInstalled(true);
                }
            });
        }
    }

    /**
     * Overwrites both keyword fields on success; it touches no views, so it needs no null check
     * after the view is destroyed.
     */
    private void getKeyWords() {
        String url = "https://www.mall.example/api/search/hot/keyword";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                showWord = JsonUtil.toString(data, "keywordName");
                keyWord = JsonUtil.toString(data, "keywordValue");
            }
        });
    }


    /**
     * The search entry opens the search screen seeded with the hot keyword and searchType 0; the
     * select entry opens ShopSelectActivity.
     */
    @OnClick({R.id.clSearch, R.id.clSelect})
    public void search(View view) {
        switch (view.getId()) {
            case R.id.clSearch:
                Intent intent = new Intent(getActivity(), SearchGoodActivity.class);
                intent.putExtra("keyword", keyWord);
                intent.putExtra("showWord", showWord);
                intent.putExtra("searchType", 0);
                startActivity(intent);
                break;
            case R.id.clSelect:
                startActivity(new Intent(getActivity(), ShopSelectActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the late network callbacks test for.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded every time the tab becomes visible while connected.
        if (!hidden) {
            if (application.checkConnection())
                initNetWorkContent();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles every request code; any result carrying a "result" extra is treated as scanned
        // text.
        super.onActivityResult(requestCode, resultCode, data);

        // 取消扫描时没有返回数据
        String scanResult = data != null && data.getExtras() != null ? data.getExtras().getString("result") : null;

        Log.d(TAG, "onActivityResult: scanResult = " + scanResult);

        if (scanResult != null) {
            int commonId = 0;
            int distributionGoodsId = 0;
            try {
                String key = "product_detail.html?commonId=";
                String disGoodIdKey = "&distributionGoodsId=";

                // Example: for "…product_detail.html?commonId=123&distributionGoodsId=45",
                // disIndex points at the "&", the text after the key gives distributionGoodsId 45,
                // and the text between the two keys gives commonId 123.
                int disIndex = scanResult.indexOf(disGoodIdKey);
                Log.d(TAG, "onActivityResult: disIndex = " + disIndex);

                if (disIndex != -1) {//不等于-1 说明有disGoodIdKey关键字 是代理商的商品id
                    int disGoodIndex = disIndex + disGoodIdKey.length();
                    String disGood = scanResult.substring(disGoodIndex);
                    Log.d(TAG, "onActivityResult: distributionGoodsIdString = " + disGood);
                    distributionGoodsId = Integer.parseInt(disGood);
                }

                int index = scanResult.indexOf(key);
                int begin = index + key.length();
                String commonIdTmp;

                // Cuts the commonId text off before "&distributionGoodsId="; text without the key has no commonId.
                if (index == -1) {
                    commonIdTmp = "0";
                } else if (disIndex > 0) {
                    commonIdTmp = scanResult.substring(begin, disIndex);
                } else {
                    commonIdTmp = scanResult.substring(begin);
                }

                Log.d(TAG, "onActivityResult: commonIdString = " + commonIdTmp);
                // If either number fails to parse, commonId stays 0 and distributionGoodsId is
                // reset to 0, so the text is treated as a plain link below.
                commonId = Integer.parseInt(commonIdTmp);
            } catch (NumberFormatException e) {
                distributionGoodsId = 0;
            }
            Log.d(TAG, "onActivityResult: commonId = " + commonId);
            Log.d(TAG, "onActivityResult: distributionGoodsId = " + distributionGoodsId);

            // A commonId of 0 means the text was not a product link.
            if (commonId != 0) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra(GoodDetailsActivity.COMMONID, commonId);
                intent.putExtra(GoodDetailsActivity.DISTRIBUTION_ID,distributionGoodsId);
                startActivity(intent);
            } else {
                // Text that is not a product link is handed to whichever app handles it, if any.
                Intent res = new Intent(Intent.ACTION_VIEW);
                res.setData(Uri.parse(scanResult));
                try {
                    startActivity(res);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @OnClick(R.id.tvReload)
    public void onViewClicked() {
        // Reloads without checking the connection and without making the refresh view visible
        // again.
        loadIndex();
    }

    /**
     * EventBus calls this on the main thread when a HomeSeckillEvent is posted, and the item list
     * is reloaded.
     */
    public void onEventMainThread(HomeSeckillEvent event) {
        loadIndex();
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    private OnButtonClick onButtonClick;

    public interface OnButtonClick {
        void onClick();
    }
}
