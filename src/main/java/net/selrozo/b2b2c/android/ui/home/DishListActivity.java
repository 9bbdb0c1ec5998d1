/*
 * Shows a paged list of articles for one recipe category, with pull-to-refresh, load-more, retry
 * on error and a share dialog. onCreate builds the list, reads classifyId and classifyName from
 * the launching intent, then starts at page 1. Load-more, pull-to-refresh and a tap on the error
 * view all end in getData, which reads and advances the shared page field. A first-page response
 * replaces the list and later pages are appended. Tapping an article opens DishDetailActivity with
 * its id and title.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SimpleItemDecoration;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 菜谱分类下的文章列表
 */
public class DishListActivity extends BaseActivity {
    /**
     * Set by DishListActivity$$ViewBinder.bind and cleared by its unbind.
     */
    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.sToolbar)
    SimpleToolbar sToolbar;

    private SearchArticleAdapter mAdapter;
    /**
     * Next page to request, counting from 1. For example, after pages 1 and 2 have loaded, page is
     * 3, and refresh sets it back to 1.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Sent as text, so a missing extra goes out as the string "null".
     */
    private String classifyId;
    private ArrayList<Article> dishList;


    @Override
    protected void setView() {
        setContentView(R.layout.activity_dish_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The adapter must exist before refresh, because the first response writes into mAdapter.
        initRecyclerView();
        classifyId = getIntent().getStringExtra("classifyId");
        String classifyName = getIntent().getStringExtra("classifyName");
        sToolbar.setMainTitle(classifyName);
        refresh();
    }

    private void initRecyclerView()
    {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchArticleAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        rv.addItemDecoration(new SimpleItemDecoration(this, R.drawable.shape_simple_decoration,
                DensityUtil.dip2px(this, 20), true));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        // Pull-to-refresh starts again from page 1 and does not keep the pages already loaded.
        rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The error view is shown only after a failed first page, so a retry starts from page 1.
        rv.setmErrorViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClickShow();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns an untyped item, so each value is read through a cast to
                // Article; articleId is concatenated to make it a string.
                HashMap<String, String> params = new HashMap<>();
                params.put("articleId",""+((Article) (adapter.getItem(position))).articleId);
                params.put("title",((Article) (adapter.getItem(position))).title);
                Common.gotoActivity(DishListActivity.this, DishDetailActivity.class, false,params);

            }
        });
    }
    private void errorClickShow() {
        // Shows the progress view first so the error view is not left up while the new request
        // runs.
        rv.showProgress();
        refresh();
    }


    /**
     * No page change is needed here, because page already holds the next page after the last
     * non-empty response.
     */
    private void loadMore() {
        getData();
    }


    private void refresh() {
        // The old items stay on screen until a page-1 response arrives and clears them.
        page = 1;

        getData();
    }
    /**
     * Requests the current page. page advances only after a non-empty response, so a failed or
     * empty load asks for the same page again next time. A page answered after a refresh has
     * reset page is left out.
     */
    private void getData() {
        final int requestedPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("classifyId", ""+classifyId);
        // The page number is sent as text, along with an empty keyword.
        params.put("page", "" + page);
        params.put("keyword","");
        OkHttpUtil.postAsyn(this,  "https://www.shop.example/api/advertorial/classify/aricle/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // For example, load-more asks for page 3, then a refresh sets page to 1 before
                // that answer arrives. requestedPage is 3 and page is 1, so the stale page is
                // dropped.
                if (requestedPage != page) {
                    return;
                }

                List<Article> articleList = JsonUtil.toBean(data, "advertorialArticleList", new TypeToken<List<Article>>() {
                }.getType());

                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());

                if (articleList != null && articleList.size() > 0) {
                    mAdapter.onDefault();
                    // A page-1 response replaces the list. Later pages are appended to it.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    // page is advanced before the items are added, so a load-more triggered while
                    // adding already asks for the next page.
                    page++;
                    mAdapter.addAll(articleList);

                    // With no pageEntity, load-more stays enabled. Only an explicit "no more" ends
                    // it.
                    if (pageEntity != null) {
                        if (!pageEntity.isHasMore()) {
                            mAdapter.hasMore(pageEntity.isHasMore());
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } else {
                    // An empty response clears the list on page 1, or ends load-more on later
                    // pages. page is not advanced either way.
                    mAdapter.onDefault();
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // On page 1 the whole list shows the error view. On later pages only load-more
                // fails, and page is unchanged, so a retry asks for the same page.
                if (page == 1) {
                    rv.showError();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                // Restores the adapter's default state before showing the failure.
                mAdapter.onDefault();
                if (page == 1) {
                    rv.showError();
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        },params);
    }

    /**
     * iv_right2 is bound to this method but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_left, R.id.iv_left2, R.id.iv_right, R.id.iv_right2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_left2:
                finish();
                break;
            case R.id.iv_right:
                // The app name fills three of the dialog's text arguments. Results come back
                // through umShareListener.
                ShareDialog shareDialog = new ShareDialog(context, getString(R.string.app_name),
                        getString(R.string.app_name), getString(R.string.app_name), "https://www.baidu.com",null,umShareListener);
                shareDialog.show();
                break;

        }
    }
    /**
     * Reports the outcome of a share with a toast. Start and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Matches on the enum's name, so only the WEIXIN_FAVORITE platform gets the other
            // message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                TToast.showShort(context, platform + context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_gooddetailsactivity13));
            } else {
                TToast.showShort(context, platform + context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_gooddetailsactivity14));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            TToast.showShort(context, platform + context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_gooddetailsactivity15));
            // The throwable may be null. Only its message is logged.
            if (t != null) {
                LogHelper.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can finish a share started from
        // the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
