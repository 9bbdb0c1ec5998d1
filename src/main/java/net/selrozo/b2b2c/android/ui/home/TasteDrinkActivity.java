/*
 * Shows a two-pane browser: the left list holds classifies fetched once on create, and the right
 * list holds the chosen classify's articles, fetched one page at a time. Choosing a classify,
 * including the first one picked automatically after the menu loads, resets the shared fields
 * page, classifyId and classifyName before getData runs. Load-more calls getData again with the
 * page left by the last successful response. Tapping an article opens ClassifyArticleActivity with
 * its id and the current classifyName. Both adapters must be created before loadMenu, because its
 * callback uses them.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.TasteMenuAdapter;
import net.selrozo.b2b2c.android.adapter.TasteMenuItemAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SimpleItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreTasteView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

public class TasteDrinkActivity extends BaseActivity {


    @Bind(R.id.rvLeft)
    MyRecyclerView rvLeft;

    @Bind(R.id.rvRight)
    MyRecyclerView rvRight;


    private TasteMenuAdapter mMenuAdapter;
    private TasteMenuItemAdapter mMenuItemAdapter;
    /**
     * The next page to request; it starts at 1 and advances only after a response that brings
     * articles.
     */
    private int page = 1;
    private int classifyId;
    /**
     * Sent to the article screen; it stays empty until a classify has been chosen.
     */
    private  String classifyName = "";

    @Override
    protected void setView() {
        setContentView(R.layout.activity_taste_drink);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecyclerMenu();
        initRecyclerMenuItem();
        loadMenu();

    }

    private void loadMenu() {
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/advertorial/classify/level/4", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                final List<HomeClassify> classifyList = JsonUtil.toBean(response, "classifys", new TypeToken<List<HomeClassify>>() {
                }.getType());
                if (classifyList != null && classifyList.size() > 0) {
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.addAll(classifyList);
                    // The first classify is selected automatically, so the right pane fills
                    // without a tap.
                    loadRecyclerMenuItem(classifyList.get(0));
                    // Stores the chosen classifyId in the menu adapter, and the following refresh
                    // redraws every row against it.
                    mMenuAdapter.setLastId(classifyList.get(0).classifyId);
                    mMenuAdapter.notifyDataSetChanged();
                } else {
                    // A null or empty menu clears the left list and ends its load-more, and no
                    // article request is made.
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private void initRecyclerMenu() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器，并且设置
        mMenuAdapter = new TasteMenuAdapter();
        mMenuAdapter.bindToRecyclerView(rvLeft);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position with no item is ignored, so no cast or request happens for it.
                if (adapter.getItem(position) != null) {
                    mMenuAdapter.setLastId(((HomeClassify) adapter.getItem(position)).classifyId);
                    mMenuAdapter.notifyDataSetChanged();
                    loadRecyclerMenuItem((HomeClassify) adapter.getItem(position));
                }
            }
        });
    }

    private void initRecyclerMenuItem() {
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        // The 20 dp spacing is converted to pixels for the decoration.
        rvRight.addItemDecoration(new SimpleItemDecoration(this, R.drawable.shape_simple_decoration, DensityUtil.dip2px(this, 20), true));
        //创建适配器，并且设置
        mMenuItemAdapter = new TasteMenuItemAdapter();
        mMenuItemAdapter.bindToRecyclerView(rvRight);
        mMenuItemAdapter.setLoadMoreView(new SimpleLoadMoreTasteView());
        mMenuItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mMenuItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                HashMap<String,String> maps= new HashMap<>();
                // The id is turned into a String by concatenation because the map takes only
                // strings. The item is cast with no null check here.
                maps.put("articleId","" + ((Article) adapter.getItem(position)).articleId);
                maps.put("classifyName",classifyName);
                Common.gotoActivity(TasteDrinkActivity.this, ClassifyArticleActivity.class,false,maps);
            }
        });
    }

    private void loadRecyclerMenuItem(HomeClassify item) {

        // Clearing first removes the previous classify's articles at once, before the new page
        // arrives.
        mMenuItemAdapter.clear();
        classifyId = item.classifyId;
        classifyName = item.classifyName;
        // With page reset to 1, getData asks for the first page. Any reply still pending for the
        // old classify or page then fails the staleness test.
        page = 1;
        getData();

    }

    private void loadMore() {
        getData();
    }

    /**
     * A page answered after a classify switch or a reset of page is left out.
     */
    private void getData() {
        // Example: two load-more triggers both request page 2 before either answers. The first
        // reply raises page to 3, so the second, with requestedPage 2, is dropped instead of
        // adding page 2 twice.
        final int requestedPage = page;
        final int requestedClassifyId = classifyId;
        Map<String, String> maps = new HashMap<>();
        maps.put("classifyId", "" + classifyId);
        maps.put("page", "" + page);
        maps.put("keyword", "");
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/advertorial/classify/aricle/list", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (requestedPage != page || requestedClassifyId != classifyId) {
                    return;
                }

                List<Article> articleList = JsonUtil.toBean(response, "advertorialArticleList", new TypeToken<List<Article>>() {}.getType());
                PageEntity pageEntityItem = JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                if (articleList != null && articleList.size() > 0) {
                    mMenuItemAdapter.onDefault();
                    // On the first page, rows still shown from earlier are removed before the new
                    // ones are added.
                    if (page == 1) {
                        mMenuItemAdapter.clear();
                    }
                    // The page advances before the rows are added, so the next load-more asks for
                    // the following page.
                    page++;
                    mMenuItemAdapter.addAll(articleList);
                    // Load-more is ended only when pageEntity is present and reports no more; if
                    // it is missing, load-more stays open.
                    if (pageEntityItem != null) {
                        if (!pageEntityItem.isHasMore()) {
                            mMenuItemAdapter.hasMore(pageEntityItem.isHasMore());
                            mMenuItemAdapter.loadMoreEnd(false);
                        }
                    }

                } else {
                    // An empty first page leaves the list empty, and loadMoreEnd stops further
                    // page requests for this classify.
                    if (page == 1) {
                        mMenuItemAdapter.clear();
                    }
                    mMenuItemAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                // The error paths have no staleness test; the null check only skips them after the
                // views are unbound.
                if (rvRight != null) {
                    mMenuItemAdapter.onDefault();
                    if (page == 1) {
                        // A failed first page shows the list's error state. A later page only
                        // marks the load-more footer as failed and keeps the rows already loaded.
                        rvRight.showError();
                    } else {
                        mMenuItemAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // A fail response takes the same path as a transport error.
                super.fail(msg);
                if (rvRight != null) {
                    mMenuItemAdapter.onDefault();
                    if (page == 1) {
                        rvRight.showError();
                    } else {
                        mMenuItemAdapter.loadMoreFail();
                    }
                }
            }
        }, maps);
    }

    @OnClick({R.id.iv_left, R.id.iv_left2})
    void onClick(View view) {
        // Both ids finish the activity.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_left2:
                finish();
                break;
        }
    }
}
