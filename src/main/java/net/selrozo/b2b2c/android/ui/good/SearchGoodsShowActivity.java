/*
 * Shows paged search results for a keyword, optionally narrowed by a category, filter query
 * strings and a coupon activity, taken from Intent extras or chosen on the page. Every load goes
 * through requestData, which builds the request from the current fields. refresh first resets page
 * to 1, while the adapter's load-more callback calls requestData directly for the next page. Each
 * reply fills the list, decides whether more pages exist and stores the category tree in Global,
 * which the category dialog needs before it can open. A category picked in that dialog arrives as
 * a SearchGoodsEvent and starts again from the first page.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SearchGoodListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CategoryNavVo;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.event.SearchGoodsEvent;
import net.selrozo.b2b2c.android.ui.shop.SpecializedSelectActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 功能描述:商品搜索结果界面（搜索、筛选、分类、优惠券进入）
 */
public class SearchGoodsShowActivity extends BaseActivity {
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.ivToTop)
    ImageView ivToTop;

    /**
     * Next page to request; it only advances when a page comes back with goods, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;
    private String keyword;
    /**
     * 筛选条件："&attr=..&price=.." 与 "&attrHiy=.."
     */
    private String selectValue;
    private String attrHiy;
    /**
     * Zero means no coupon filter; requestData sends it only when it is positive.
     */
    private int couponActivityId;
    /**
     * Category id sent on every request; empty until a category is picked in the dialog.
     */
    private String cat = "";
    private SearchGoodListAdapter mAdapter;
    private SearchGoodsCategoryDialog categoryDialog;

    /**
     * The caller gets result code 2 when the user taps tvCancel, and the default result when the
     * page closes any other way.
     */
    public static void start(Activity context, String key, int requestcode) {
        Intent intent = new Intent(context, SearchGoodsShowActivity.class);
        intent.putExtra("keyword", key);
        context.startActivityForResult(intent, requestcode);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_goods_show);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        selectValue = getIntent().getStringExtra("selectValue");
        attrHiy = getIntent().getStringExtra("attrHiy");
        couponActivityId = getIntent().getIntExtra("couponActivityId", 0);
        // A missing keyword is sent and shown as an empty string rather than null.
        if (keyword == null) {
            keyword = "";
        }
        // 筛选页把它作为关键字带回
        Global.searchKeyWord = keyword;
        tvSearch.setText(keyword);
        initRecyclerView();
        refresh();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchGoodListAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        mAdapter.bindToRecyclerView(rv);
        // Load more does not reset page, so it asks for whatever page the last successful reply
        // moved to.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
        rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The error view's retry shows the progress view and starts again from page 1.
        rv.setmErrorViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv.showProgress();
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHelper.gotoGoodDetailsActivity(SearchGoodsShowActivity.this, ((GoodsVo) adapter.getItem(position)).getCommonId());
            }
        });
    }

    /**
     * With page back at 1, the next reply clears the list before adding, because requestData
     * checks page == 1.
     */
    private void refresh() {
        page = 1;
        requestData();
    }

    /**
     * 把 "&attr=1-2&price=0-100" 这样的串拆成请求参数
     */
    private static void putQuery(Map<String, String> params, String query) {
        // Example: "&attr=1-2&price=0-100" splits into "", "attr=1-2" and "price=0-100"; the empty
        // piece has no '=' and is skipped, the others become attr=1-2 and price=0-100.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            // A pair needs a non-empty key and a non-empty value, so "=5" and "attr=" are both
            // dropped; a later pair overwrites an earlier one with the same key.
            if (i > 0 && i < pair.length() - 1) {
                params.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", "" + page);
        params.put("cat", cat);
        if (couponActivityId > 0) {
            params.put("couponActivityId", "" + couponActivityId);
        }
        // The filter strings are applied after keyword, page and cat, so a same-named key in them
        // replaces those values, and attrHiy, applied last, wins over selectValue.
        putQuery(params, selectValue);
        putQuery(params, attrHiy);
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/search", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                List<GoodsVo> goodsList = JsonUtil.toBean(response, "goodsList", new TypeToken<List<GoodsVo>>() {
                }.getType());
                PageEntity pageEntity = JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                ArrayList<CategoryNavVo> navVos = JsonUtil.toBean(response, "categoryNavVoList", new TypeToken<ArrayList<CategoryNavVo>>() {
                }.getType());
                // A reply without a category list keeps the previous Global.categoryNavVos, so the
                // category dialog still has data.
                if (navVos != null) {
                    Global.categoryNavVos = navVos;
                }
                // The view binder nulls rv on unbind, so a reply arriving after that is dropped
                // here; the category list above is still stored.
                if (rv == null) {
                    return;
                }
                mAdapter.onDefault();
                // page only advances below, so page == 1 here means the first page of a new
                // search, and the old results must go.
                if (page == 1) {
                    mAdapter.clear();
                }
                if (goodsList != null && goodsList.size() > 0) {
                    // Example: the first page returns 20 goods, page becomes 2, and the next
                    // load-more asks for page 2.
                    page++;
                    mAdapter.addAll(goodsList);
                    // A false hasMore ends paging even though goods came back; without a
                    // pageEntity, paging goes on until an empty page arrives.
                    if (pageEntity != null && !pageEntity.isHasMore()) {
                        mAdapter.hasMore(false);
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    mAdapter.loadMoreEnd(false);
                    // page is still 1 only when the very first page came back empty, so the empty
                    // view replaces the list.
                    if (page == 1) {
                        rv.showEmpty();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                showFail();
            }

            @Override
            public void error(Call call, Exception e, int flag) {
                super.error(call, e, flag);
                showFail();
            }
        }, params);
    }

    /**
     * fail and error both end here. A failed first page swaps in the error view with its retry. A
     * failed later page only marks load-more as failed, so the goods already loaded stay.
     */
    private void showFail() {
        if (rv != null) {
            mAdapter.onDefault();
            if (page == 1) {
                rv.showError();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 分类弹窗选择的分类（只处理本页弹窗发出的，它在发出时还显示着）
     */
    public void onEventMainThread(SearchGoodsEvent event) {
        if (categoryDialog == null || !categoryDialog.isShowing()) {
            return;
        }
        Bundle bundle = event.getBundle();
        // The chosen category replaces cat for all later requests, and the list restarts from page
        // 1 with the progress view showing.
        cat = bundle.getString("cat");
        tvCategory.setText(bundle.getString("catname"));
        rv.showProgress();
        refresh();
    }

    @OnClick({R.id.ivToTop, R.id.tvCancel, R.id.clSearch, R.id.tvCategory, R.id.tvFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToTop:
                rv.setToTop();
                break;
            case R.id.tvCancel:
                setResult(2);
                finish();
                break;
            case R.id.clSearch:
                finish();
                break;
            case R.id.tvCategory:
                // The dialog opens only after a reply has filled Global.categoryNavVos; until then
                // the tap does nothing. It is created once and reused.
                if (Global.categoryNavVos != null) {
                    if (categoryDialog == null) {
                        categoryDialog = new SearchGoodsCategoryDialog(this);
                    }
                    categoryDialog.show();
                }
                break;
            case R.id.tvFilter:
                startActivity(new Intent(this, SpecializedSelectActivity.class));
                break;
        }
    }
}
