/*
 * Shows a paged list of articles matching a keyword passed in through the Intent, fetched by GET
 * and appended page by page. onCreate reads the extras, shows the keyword, wires the list through
 * initRecyclerView and then calls refresh. Refresh, pull-to-refresh and the error view reset page
 * to 1 before calling requestData, while load-more calls requestData with the current page. Only a
 * successful non-empty reply advances page, so between requests page holds the next page to ask
 * for. Cancel hands result code 2 back to the caller that used start, and tapping the search bar
 * just finishes.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SearchArticleAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeArticleActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SimpleItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 功能描述:文章搜索结果界面
 */
public class SearchArticleShowActivity extends BaseActivity {
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.ivToTop)
    ImageView ivToTop;

    /**
     * Next page to request, counting from 1. refresh sets it back to 1, and only a non-empty reply
     * increments it. Example: after pages 1 and 2 load it is 3, so the next load-more asks for
     * page 3.
     */
    private int page = 1;
    private int pageSize = 15;

    private String activityId;
    private SearchArticleAdapter mAdapter;
    private String keyword;
    private String cat;
    private String range;
    private int fromPage;
    private String url;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_article_show);
    }

    /**
     * Puts only the keyword into the Intent. The other extras read in onCreate are then null,
     * fromPage is 0, and cat falls back to "0". The caller gets result code 2 if the user taps
     * cancel.
     */
    public static void start(Activity context,String key, int requestcode) {
        Intent intent = new Intent(context, SearchArticleShowActivity.class);
        intent.putExtra("keyword", key);
        context.startActivityForResult(intent,requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword=getIntent().getStringExtra("keyword");
        cat=getIntent().getStringExtra("cat");
        activityId=getIntent().getStringExtra("activityId");
        range=getIntent().getStringExtra("range");
        fromPage=getIntent().getIntExtra("fromPage",0);
        if(TextUtils.isEmpty(cat)){
            cat="0";
        }
        // The keyword is set once here and never changes afterwards, so every request on this
        // screen uses it.
        tvSearch.setText(keyword);
        initRecyclerView();
        // initRecyclerView must run before this, because requestData's callbacks use mAdapter,
        // which it creates.
        refresh();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Scroll direction drives the back-to-top button. onHide slides it down by its height plus
        // its bottom margin so it leaves the screen completely; for example, a 40 px button with a
        // 16 px margin moves 56 px. onShow makes it visible and slides it back to 0.
        rv.RecScrollListener(new MyRecyclerView.BtStateListener() {
            @Override
            public void onHide() {
                ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) ivToTop.getLayoutParams();
                ivToTop.animate().translationY(ivToTop.getHeight() + mLayoutParams.bottomMargin)
                        .setInterpolator(new AccelerateInterpolator(3));
            }

            @Override
            public void onShow() {
                ivToTop.setVisibility(View.VISIBLE);
                ivToTop.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(3));
            }
        });
        mAdapter = new SearchArticleAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        // The row divider's 20 dp is converted to pixels for the screen's density.
        rv.addItemDecoration(new SimpleItemDecoration(this, R.drawable.shape_simple_decoration, DensityUtil.dip2px(this, 20), true));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rv.setmErrorViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClickShow();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the article detail with the tapped row's id. The type extra is passed as
                // the ready fragment "&type=99".
                HashMap<String, String> extras = new HashMap<>();
                extras.put("articleId", "" + ((Article) adapter.getItem(position)).articleId);
                extras.put("type", "&type=99");
                Common.gotoActivity(SearchArticleShowActivity.this, HomeArticleActivity.class, false, extras);
            }
        });
        // Tapping the empty-state view closes the screen instead of retrying.
        rv.setmEmptyViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 点击刷新
     */
    private void errorClickShow() {
        // Shows the progress view in place of the error view before retrying from page 1.
        rv.showProgress();
        refresh();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses page as it stands, which the last successful reply has already advanced.
        requestData();
    }

    /**
     * 刷新
     */
    private void refresh() {
        page = 1;
        requestData();
    }

    /**
     * 获取数据
     */
    private void requestData() {
        Map<String,String> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page", ""+page);
        // Only keyword and page are sent. The reply's JSON is read for advertorialArticleList and
        // pageEntity.
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/advertorial/article/list/new", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                List<Article> articleList = JsonUtil.toBean(response, "advertorialArticleList", new TypeToken<List<Article>>() {
                }.getType());
                PageEntity pageEntity=JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>(){}.getType());
                // For a non-empty page, old rows are cleared first only when this is page 1; the
                // new rows are then appended and page advances. Load-more is ended only when
                // pageEntity reports no more pages, so a missing pageEntity leaves load-more open.
                if (articleList != null && articleList.size() > 0) {
                    mAdapter.onDefault();
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    page++;
                    mAdapter.addAll(articleList);
                    if(pageEntity!=null&&!pageEntity.isHasMore()){
                        mAdapter.hasMore(pageEntity.isHasMore());
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    // For an empty or unparsable list, page does not advance. On page 1 the list
                    // is cleared, and load-more is ended in both cases.
                    mAdapter.onDefault();
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                // The binder's unbind sets rv to null; this check skips every view update in that
                // case.
                if (rv != null) {
                    // page is still 1 after a failed first page, because only a success advances
                    // it. A first-page failure therefore replaces the whole list with the error
                    // view, while a later page only marks load-more as failed.
                    if (page == 1) {
                        rv.showError();
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void error(Call call, Exception e, int flag) {
                super.error(call, e, flag);
                if (rv != null) {
                    // Unlike fail, error first resets the adapter's state through onDefault.
                    mAdapter.onDefault();
                    if (page == 1) {
                        rv.showError();
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            }
        }, params);
    }

    @OnClick({R.id.ivToTop, R.id.tvCancel,R.id.clSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToTop:
                // Scrolls to the first row and hides the button; onShow makes it visible again on
                // a later scroll.
                rv.setToTop();
                ivToTop.setVisibility(View.GONE);
                break;
            case R.id.tvCancel:
                // Result code 2 tells the caller the user cancelled. clSearch finishes with the
                // default result.
                setResult(2);
                finish();
                break;
            case R.id.clSearch:
                finish();
                break;
        }
    }
}
