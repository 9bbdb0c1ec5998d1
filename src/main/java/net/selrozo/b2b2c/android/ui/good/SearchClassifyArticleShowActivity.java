/*
 * Shows the articles of one category, given as classifyId in the Intent, filtered by a keyword
 * that can be edited on this screen; they are fetched by POST and appended page by page. onCreate
 * reads the extras, sets up the list and the text box, then calls refresh. The keyboard's search
 * action replaces keyword with the box's text and refreshes from page 1. requestData captures page
 * and keyword, and its success callback compares them with the current fields so that a late reply
 * cannot mix into the current list. Only an accepted non-empty reply advances page.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeArticleActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SimpleItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

public class SearchClassifyArticleShowActivity extends BaseActivity {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rv)
    MyRecyclerView rv;


    /**
     * Next page to request. refresh sets it to 1, and an accepted non-empty reply increments it.
     */
    private int page = 1;
    private int pageSize = 15;

    private SearchArticleAdapter mAdapter;
    private String keyword;
    /**
     * Category id sent with every request; it is null if the Intent lacks it.
     */
    private String classifyId;
    private String activityId;
    private String range;
    private int fromPage;
    private String url;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_classify_article_show);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword=getIntent().getStringExtra("keyword");
        classifyId=getIntent().getStringExtra("classifyId");
        // The list must be set up before refresh, because the request callbacks use mAdapter.
        initRecyclerView();
        initEdit();
        refresh();
    }
    private void initEdit(){
        // Drops focus from the box on arrival. A passed-in keyword is written into the box with
        // the cursor at its end.
        etSearch.clearFocus();
        if(!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets other actions keep their
                // default behaviour. Example: the user types "tea" and presses search, so keyword
                // becomes "tea" and page 1 is requested, and a pending success reply for the old
                // keyword is then ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ShopHelper.hideInputKeyboard(SearchClassifyArticleShowActivity.this,etSearch);
                    keyword = Common.getText(etSearch);
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchArticleAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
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
            public void onClick(View v) {
                errorClickShow();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> extras = new HashMap<>();
                // Opens the article detail with the row's id and the fixed "&type=99" fragment.
                extras.put("articleId", "" + ((Article) adapter.getItem(position)).articleId);
                extras.put("type", "&type=99");
                Common.gotoActivity(SearchClassifyArticleShowActivity.this, HomeArticleActivity.class, false, extras);
            }
        });
        // Tapping the empty-state view closes the screen.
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
        // Shows the progress view, then retries from page 1.
        rv.showProgress();
        refresh();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Continues from the page advanced by the last accepted reply.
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
        // Sent as a POST with classifyId, page and keyword. keyword stays null if it was neither
        // passed in nor typed. A page answered after a refresh or a new search is left out.
        final int requestedPage = page;
        final String requestedKeyword = keyword;
        Map<String,String> params=new HashMap<>();
        params.put("classifyId",classifyId);
        params.put("page", ""+page);
        params.put("keyword",keyword);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/advertorial/classify/aricle/list", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // TextUtils.equals treats two nulls as equal, so a request made with no keyword
                // still accepts its own reply. Example: load-more sends page 2, and before it
                // returns the user searches, which sets page to 1. The page-2 reply then fails the
                // 2 != 1 test and is dropped. A second pull-to-refresh behaves the same way: the
                // first reply moves page to 2, and the later page-1 reply is ignored.
                if (requestedPage != page || !TextUtils.equals(requestedKeyword, keyword)) {
                    return;
                }
                // The list is read as an ArrayList of Article, and pageEntity tells whether more
                // pages exist.
                List<Article> articleList = JsonUtil.toBean(response, "advertorialArticleList", new TypeToken<ArrayList<Article>>() {
                }.getType());
                PageEntity pageEntity=JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>(){}.getType());
                // Page 1 replaces the rows and later pages append; page advances here. Load-more
                // ends only when pageEntity reports no more pages.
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
                    // For an empty or unparsable list, page stays the same, page 1 empties the
                    // list, and load-more is ended.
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
                // This callback does not run the stale-reply check, so the choice rests on the
                // current page, not requestedPage.
                if(page==1){
                    rv.showError();
                }else{
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void error(Call call, Exception e, int flag) {
                super.error(call, e, flag);
                // Unlike fail, error first resets the adapter's state through onDefault.
                mAdapter.onDefault();
                if (page == 1) {
                    rv.showError();
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        }, params);
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel hands going back to mSwipeBackHelper and sets no result code.
                mSwipeBackHelper.backward();
                break;
        }
    }
}
