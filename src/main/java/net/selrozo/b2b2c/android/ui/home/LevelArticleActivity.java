/*
 * Lists the articles of one classify, fetched page by page from the server. onCreate reads the
 * classify id, name and icon address from the intent, sets up the list and asks for page 1. Each
 * load-more request calls getData again. The page field is the shared cursor: getData sends it, a
 * non-empty answer advances it, and showError uses it to choose between a full-list error and a
 * failed load-more. Tapping an article opens HomeArticleActivity with its id, title and
 * "&type=99".
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * The articles of one classify (grape, dish) under its icon and name, paged with load-more. A tap opens the
 * article.
 */
public class LevelArticleActivity extends BaseActivity {
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rv)
    MyRecyclerView rv;

    private SearchArticleAdapter mAdapter;
    private String classifyId;
    /**
     * Next page to request. It starts at 1 and only grows, so 1 means no page has loaded yet.
     */
    private int page = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_level_article);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the base class has to set the
        // layout and bind them there.
        classifyId = getIntent().getStringExtra("classifyId");
        tvTitle.setText(getIntent().getStringExtra("classifyName"));
        LoadImage.loadRemoteImg(this, ivIcon, getIntent().getStringExtra("iconText"));
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchArticleAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        mAdapter.bindToRecyclerView(rv);
        // Each load-more request fetches the page currently stored in page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> extras = new HashMap<>();
                // The id is turned into a string, which HomeArticleActivity puts straight into its
                // page address.
                extras.put("articleId", "" + ((Article) adapter.getItem(position)).articleId);
                extras.put("title", ((Article) adapter.getItem(position)).title);
                // HomeArticleActivity appends this text to its query as it stands.
                extras.put("type", "&type=99");
                Common.gotoActivity(LevelArticleActivity.this, HomeArticleActivity.class, false, extras);
            }
        });
    }

    /**
     * Page 1 replaces the list, later pages append; page advances only after a non-empty answer.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("classifyId", classifyId);
        params.put("page", "" + page);
        params.put("keyword", "");
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/advertorial/classify/aricle/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Both keys come from the same answer; the null checks below cover a missing list
                // or a missing pageEntity.
                List<Article> articleList = JsonUtil.toBean(data, "advertorialArticleList", new TypeToken<List<Article>>() {
                }.getType());
                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                mAdapter.onDefault();
                if (page == 1) {
                    // Only the first page clears the list, before rows are added, so the first
                    // answer replaces whatever the list held.
                    mAdapter.clear();
                }
                if (articleList != null && articleList.size() > 0) {
                    // After a failure page stays the same, so the next load-more asks again for
                    // the page that failed.
                    page++;
                    mAdapter.addAll(articleList);
                    // The server's hasMore false ends load-more even though rows arrived; with no
                    // pageEntity, another request stays possible.
                    if (pageEntity != null && !pageEntity.isHasMore()) {
                        mAdapter.hasMore(false);
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    // An empty answer ends load-more; on page 1 it also leaves the list empty.
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void fail(String error) {
                // Both failure paths run the base handling first, then showError.
                super.fail(error);
                showError();
            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                showError();
            }
        }, params);
    }

    private void showError() {
        // unbind sets rv to null, so an answer that arrives after that is ignored.
        if (rv == null) {
            return;
        }
        mAdapter.onDefault();
        // On page 1 nothing has loaded, so the whole list shows the error; otherwise only the
        // load-more footer reports the failure.
        if (page == 1) {
            rv.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.iv_left)
    void onClick(View view) {
        // The iv_left view closes the screen.
        finish();
    }
}
