/*
 * Shop home screen fragment: it inflates main_shop_view, binds views, registers with EventBus,
 * sizes a status bar spacer and sets up pull-to-refresh. When online, initNetWorkContent shows the
 * refresh view and loadIndex fires three independent async requests: the home item list, a
 * one-time install stat and the hot search keyword. Reloads come from pull-to-refresh, the reload
 * button, the fragment being shown again and HomeSeckillEvent. onActivityResult turns a returned
 * "result" string into goods ids to open details, or else views it as a URI. Views are unbound in
 * onDestroyView, so the async callbacks null-check bound fields before touching them.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.stx.xhb.xbanner.XBanner;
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
import net.selrozo.b2b2c.android.util.MyNextScroll;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

import okhttp3.Call;

public class ShopFragment extends BaseFragment {
    public static final String TAG = ShopFragment.class.getSimpleName();
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.top_btn)
    Button toTopBtn;
    @Bind(R.id.sv)
    MyNextScroll scrollView;
    @Bind(R.id.homeViewID)
    LinearLayout homeViewID;
    @Bind(R.id.tvReload)
    TextView tvReload;
    @Bind(R.id.rlNoNetwork)
    RelativeLayout rlNoNetwork;
    @Bind(R.id.vStatusHight)
    View vStatusHight;
    /**
     * Replaced with a freshly parsed list on every successful home response.
     */
    List<ApiSpecialItem> apiSpecialItemList;
    @Bind(R.id.head)
    RelativeLayout head;
    private View viewLayout;
    private HomeShowViewHelper homeHelper;
    private HomeLoadDataHelper homeLoadDataHelper;

    /**
     * Both start empty, so a search opened before the keyword response arrives passes empty
     * strings.
     */
    private String keyWord = "";
    private String showWord = "";

    private OnButtonClick onButtonClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.main_shop_view, container, false);
        // Must run before setSatusHight and initView, since both use bound fields.
        ButterKnife.bind(this, viewLayout);
        // Paired with unregister in onDestroyView; registration is what lets onEventMainThread
        // receive HomeSeckillEvent.
        EventBus.getDefault().register(this);
        setSatusHight();
        // White status bar with alpha 0; onHiddenChanged sets it again when the fragment
        // reappears.
        StatusBarUtil.setColor(getActivity(), context.getResources().getColor(R.color.white),0);
        // Creates homeHelper, which onViewCreated uses right after this method returns.
        initView();
        setNoNetWorkContent(viewLayout);
        return viewLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //首页开始文字滚动
        homeHelper.startTextFlipping();
        // Same branch as the pull-to-refresh listener: load when checkConnection is true,
        // otherwise show the offline content and hide the refresh view.
        if (application.checkConnection()) {
            initNetWorkContent();
        } else {
            showNoNetWorkContent();
            // initNetWorkContent makes the refresh view visible again on a later successful
            // reload.
            xrefreshview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态栏高度
     */
    private void setSatusHight() {
        // Reads the platform's status_bar_height dimension by name from the "android" package.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Full width, with a height equal to the status bar, so vStatusHight pushes content below
        // it.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(resourceId));
        vStatusHight.setLayoutParams(layoutParams);
    }

    @Override
    public void initNetWorkContent() {
        super.initNetWorkContent();
        xrefreshview.setVisibility(View.VISIBLE);
        // Visibility is restored before loading, so the refresh view is shown while responses are
        // pending.
        loadIndex();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        apiSpecialItemList = new ArrayList<>();

        // Each pull reruns the full load through initNetWorkContent when connected.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                if (application.checkConnection()) {
                    initNetWorkContent();
                } else {
                    showNoNetWorkContent();
                    xrefreshview.setVisibility(View.GONE);
                }
            }
        });

        // Scroll border callbacks decide whether the back-to-top button shows.
        xrefreshview.setOnScrollToTopLintener(new XRefreshView.OnScrollTopOrButtomListener() {
            @Override
            public void onScrollTopOrButtomListener(boolean isTop, boolean isButtom) {
                doOnBorderListener(isTop, isButtom);
            }
        });

        xrefreshview.setMoveForHorizontal(true);
        // homeHelper renders into homeViewID and banner, and also drives the text flipping.
        homeHelper = new HomeShowViewHelper(getActivity(), homeViewID, banner);
        homeLoadDataHelper = new HomeLoadDataHelper(getActivity());
    }

    /**
     * 首页数据读取
     */
    private void loadIndex() {
        // The three requests are asynchronous and unordered; each callback updates only its own
        // state.
        initData();
        installStat();
        getKeyWords();
    }

    private void doOnBorderListener(boolean isTop, boolean isButtom) {
        // The button hides only when at the top and not at the bottom. For example, (true, true)
        // still shows it, because isButtom is checked first.
        if (isButtom) {
            toTopBtn.setVisibility(View.VISIBLE);
        } else if (isTop) {
            toTopBtn.setVisibility(View.GONE);
        } else {
            toTopBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取首页数据
     */
    private void initData() {
        //请求地址
        String url = "https://shop.example/api/";
        //存放参数
        HashMap<String, String> params = new HashMap<>();
        // The token is sent only when Common.isEmpty reports it non-empty; clientType is always
        // sent.
        if (!Common.isEmpty(application.getToken())) {
            params.put("token", application.getToken());
        }
        params.put("clientType", "android");

        OkHttpUtil.postAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The view may have been destroyed and unbound before the response arrived,
                // leaving these fields null.
                if (homeViewID != null) {
                    // Clearing first keeps repeated refreshes from stacking duplicate sections.
                    homeViewID.removeAllViews();
                    xrefreshview.stopRefresh();
                    // Parses the "itemList" array of the response into ApiSpecialItem objects.
                    apiSpecialItemList = JsonUtil.toBean(data, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                    }.getType());
                    HomeLoadDataHelper.indgeJump(getActivity(), homeHelper, apiSpecialItemList, false, head);
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                if (homeViewID != null) {
                    // Stops the refresh indicator so a failed load does not leave it spinning.
                    xrefreshview.stopRefresh();
                }
            }

            @Override
            public void error(Call call, Exception e, int code) {
                super.error(call, e, code);
                if (xrefreshview != null) {
                    xrefreshview.stopRefresh();
                }
            }
        }, params);
    }

    /**
     * 更新统计
     */
    private void installStat() {
        // The flag is set only in the success callback, so a failed request is retried on the next
        // loadIndex.
        if (!application.isInstalled()) {
            String url = "https://shop.example/api/app/stat/install?clientType=android";
            OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    application.setInstalled(true);
                }
            });
        }
    }

    private void getKeyWords() {
        String url = "https://shop.example/api/search/hot/keyword";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Both values are handed to SearchGoodActivity when clSearch is tapped.
                showWord = JsonUtil.toString(data, "keywordName"); //默认搜索词显示文字
                keyWord = JsonUtil.toString(data, "keywordValue"); //默认搜索词
            }
        });
    }

    @OnClick(R.id.top_btn)
    public void gotoTop(View v) {
        // Posting defers the scroll until pending layout is done; fullScroll(FOCUS_UP) then moves
        // to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
        toTopBtn.setVisibility(View.GONE);
    }

    /**
     * 当点击搜索时触发
     */
    @OnClick({R.id.clSearch, R.id.clSelect})
    public void search(View v) {
        // Both ids share this handler, so the id picks the screen to open.
        switch (v.getId()) {
            case R.id.clSearch:
                Intent i = new Intent(getActivity(), SearchGoodActivity.class);
                i.putExtra("keyword", keyWord);
                i.putExtra("showWord", showWord);
                // searchType 0 goes with the default keyword pair above.
                i.putExtra("searchType", 0);
                startActivity(i);
                break;
            case R.id.clSelect:
                Intent intent = new Intent(getActivity(), SpecializedSelectActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped before unbind nulls banner.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        // After this the bound fields are null, which is why the async callbacks check them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 当界面隐藏&重新显示时调用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload runs when the fragment is shown again, and only when online.
        if (!hidden && application.checkConnection()) {
            initNetWorkContent();
        }
        if (!hidden) {
            // Showing restarts text flipping; hiding stops it and the banner autoplay.
            homeHelper.startTextFlipping();
            StatusBarUtil.setColor(getActivity(), context.getResources().getColor(R.color.white),0);
        } else {
            homeHelper.stopTextFlipping();
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without extras carry no scan text and are ignored.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String scanResult = bundle.getString("result");
        Log.d(TAG, "onActivityResult: scanResult = " + scanResult);
        if (scanResult != null) {
            // Both ids default to 0; commonId staying 0 sends the result to the URI branch below.
            int commonId = 0, distributionGoodsId = 0;
            try {
                String distributionGoodsId_key = "&distributionGoodsId=";
                // Example: "…product_detail.html?commonId=12&distributionGoodsId=5" gives disIndex
                // at '&', so distributionGoodsId parses "5" and commonId parses "12" from between
                // the key and disIndex.
                int disIndex = scanResult.indexOf(distributionGoodsId_key);
                Log.d(TAG, "onActivityResult: disIndex = " + disIndex);

                if (disIndex != -1) {
                    int distributionGoodsId_index = disIndex + distributionGoodsId_key.length();
                    // The substring runs to the end, so any text after the number makes parseInt
                    // throw.
                    String distributionGoodsIdString = scanResult.substring(distributionGoodsId_index);
                    Log.d(TAG, "onActivityResult: distributionGoodsIdString = " + distributionGoodsIdString);
                    distributionGoodsId = Integer.parseInt(distributionGoodsIdString);
                }

                String key = "product_detail.html?commonId=";
                int index = scanResult.indexOf(key);
                int commonIdIndex = index + key.length();

                String commonIdString;
                // The commonId text ends where the distribution parameter starts. A match at index
                // 0 is treated as absent here. Text without the key has no commonId.
                if (index == -1) {
                    commonIdString = "0";
                } else if (disIndex > 0) {
                    commonIdString = scanResult.substring(commonIdIndex, disIndex);
                } else {
                    commonIdString = scanResult.substring(commonIdIndex);
                }

                Log.d(TAG, "onActivityResult: commonIdString = " + commonIdString);
                // commonId is assigned only here, after every other parse, so any
                // NumberFormatException leaves it 0.
                commonId = Integer.parseInt(commonIdString);

            } catch (NumberFormatException e) {
                // Resetting here means a failed parse ends with both ids at 0 and takes the URI
                // path.
                distributionGoodsId = 0;
            }
            Log.d(TAG, "onActivityResult: commonId = " + commonId);
            Log.d(TAG, "onActivityResult: distributionGoodsId = " + distributionGoodsId);
            // A non-zero commonId opens goods details. Anything else is handed to the system as a
            // URI to view, when an app can view it.
            if (commonId != 0) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra(GoodDetailsActivity.COMMONID, commonId);
                intent.putExtra(GoodDetailsActivity.DISTRIBUTION_ID, distributionGoodsId);
                startActivity(intent);
            } else {
                // Uri.parse hands the raw result to the system to open with any app that can view
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(scanResult));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.tvReload)
    public void onViewClicked() {
        // When offline the tap does nothing; the offline content stays in place.
        if (application.checkConnection()) {
            initNetWorkContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread for every posted HomeSeckillEvent. It reloads without
     * checking connectivity.
     */
    public void onEventMainThread(HomeSeckillEvent event) {
        loadIndex();
    }

    /**
     * Stores the callback, replacing any earlier one.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick{
        void onClick();
    }
}
