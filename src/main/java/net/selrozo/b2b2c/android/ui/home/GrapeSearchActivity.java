/*
 * Shows a two-pane category browser. The left list holds categories fetched once on creation, and
 * the right three-column grid shows the child categories of the selected left entry. The menu
 * response fills the left adapter, marks its first entry as selected and copies that entry's
 * children into the grid. Tapping a left entry repeats the marking and the copy without a request.
 * Tapping a grid cell opens an article screen with that cell's id, icon text and name. A paged
 * article request keyed by classifyId and the page field also writes into the grid adapter.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.GrapeItemAdapter;
import net.selrozo.b2b2c.android.adapter.TasteMenuAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

public class GrapeSearchActivity extends BaseActivity {
    @Bind(R.id.rvLeft)
    MyRecyclerView rvLeft;
    @Bind(R.id.rvRight)
    MyRecyclerView rvRight;
    private TasteMenuAdapter mMenuAdapter;
    private GrapeItemAdapter mMenuItemAdapter;
    private int classifyId;
    private int page=1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_grape_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerMenu();
        initRecyclerMenuItem();
        loadMenu();
    }

    private void loadMenu() {
        // The response is parsed from its "classifys" key. A null or empty list resets the left
        // adapter and ends its load-more. Any other list replaces the old entries.
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/advertorial/classify/level/2", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<HomeClassify> list = JsonUtil.toBean(data, "classifys", new TypeToken<List<HomeClassify>>() {
                }.getType());
                if (list == null || list.size() <= 0) {
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.loadMoreEnd(false);
                    return;
                }

                mMenuAdapter.onDefault();
                mMenuAdapter.clear();
                mMenuAdapter.addAll(list);
                // Selection defaults to index 0. For a response [A, B], the grid shows A's
                // children and A's classifyId becomes the last id.
                loadRecyclerMenuItem(list.get(0));
                mMenuAdapter.setLastId(list.get(0).classifyId);
                // The refresh runs after setLastId so rows are redrawn against the new selected
                // id.
                mMenuAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerMenu() {

        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mMenuAdapter = new TasteMenuAdapter();
        mMenuAdapter.bindToRecyclerView(rvLeft);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast, selection and grid reload run only when the adapter returns an item
                // for the tapped position.
                if (adapter.getItem(position) != null) {
                    mMenuAdapter.setLastId(((HomeClassify) adapter.getItem(position)).classifyId);
                    mMenuAdapter.notifyDataSetChanged();
                    loadRecyclerMenuItem((HomeClassify) adapter.getItem(position));
                }
            }
        });
    }

    private void initRecyclerMenuItem() {
        rvRight.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration is given 10dp converted to pixels and a column count of 3, matching the
        // grid's span count.
        rvRight.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 10), 3));
        mMenuItemAdapter = new GrapeItemAdapter();
        mMenuItemAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        mMenuItemAdapter.bindToRecyclerView(rvRight);
        mMenuItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String,String> params=new HashMap<>();
                // The int id becomes a string for the extras map, e.g. 42 becomes "42".
                params.put("classifyId",((HomeClassify)adapter.getItem(position)).classifyId+"");
                params.put("iconText",((HomeClassify)adapter.getItem(position)).iconText);
                params.put("classifyName",((HomeClassify)adapter.getItem(position)).classifyName);
                Common.gotoActivity(GrapeSearchActivity.this,LevelArticleActivity.class,false,params);
            }
        });
    }

    /**
     * Replaces the grid contents with the entry's children from memory. A null nextClassify leaves
     * the grid empty.
     */
    private void loadRecyclerMenuItem(HomeClassify item) {
        mMenuItemAdapter.clear();
        if (item.nextClassify != null) {
            mMenuItemAdapter.addAll(item.nextClassify);
        }
    }

private void loadMore(){
    getData();
}
    /**
     * Requests one page of articles for classifyId with an empty keyword. The page field starts at
     * 1 and is incremented only after a non-empty response, so an empty or failed page keeps its
     * number.
     */
    private void getData() {

        Map<String, String> params = new HashMap<>();
        params.put("classifyId", classifyId + "");
        params.put("page", page + "");
        params.put("keyword", "");

        OkHttpUtil.postAsyn(GrapeSearchActivity.this, "https://www.shop.example/api/advertorial/classify/aricle/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {

                List<HomeClassify> articleList = JsonUtil.toBean(data, "advertorialArticleList", new TypeToken<List<HomeClassify>>() {
                }.getType());

                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                // An empty result clears the grid only on the first page. In both cases load-more
                // is ended.
                if (articleList == null || articleList.size() <= 0) {
                    if (page == 1) {
                        mMenuItemAdapter.clear();
                    }
                    mMenuItemAdapter.loadMoreEnd(false);
                    return;
                }
                mMenuItemAdapter.onDefault();
                // Page 1 replaces earlier entries, and later pages append. For example, 10 items
                // on page 1 clear the grid, add 10 and move page to 2, so the next call appends
                // page 2.
                if (page == 1) {
                    mMenuItemAdapter.clear();
                }
                page++;
                mMenuItemAdapter.addAll(articleList);
                // Paging is closed only when pageEntity is present and reports no more. A missing
                // pageEntity leaves load-more open.
                if (pageEntity != null) {
                    if (!pageEntity.isHasMore()) {
                        mMenuItemAdapter.hasMore(pageEntity.isHasMore());
                        mMenuItemAdapter.loadMoreEnd(false);
                    }
                }
            }
            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                // On the first page the whole list shows its error state. Later pages mark only
                // the load-more footer as failed, and page is unchanged.
                mMenuItemAdapter.onDefault();
                if (page == 1) {
                    rvRight.showError();
                } else {
                    mMenuItemAdapter.loadMoreFail();
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // Same handling as error: the first page shows the list error and later pages show
                // a load-more failure.
                mMenuItemAdapter.onDefault();
                if (page == 1) {
                    rvRight.showError();
                } else {
                    mMenuItemAdapter.loadMoreFail();
                }
            }
        }, params);

    }

    @OnClick({R.id.iv_left, R.id.iv_left2})
    void onClick(View view) {
        // Both bound icons close the screen in the same way.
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
