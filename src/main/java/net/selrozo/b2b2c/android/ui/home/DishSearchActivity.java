/*
 * Shows the recipe categories as a three-column grid, loaded by a single GET when the activity is
 * created. Each response replaces the grid's contents, and there is no paging or pull-to-refresh.
 * Tapping a category opens LevelArticleActivity with its id, icon text and name. The two back
 * icons close the activity.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.ProductAreaAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.promotion.DividerGridItemDecoration;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 菜谱搜索页
 */
public class DishSearchActivity extends BaseActivity {

    /**
     * Set by DishSearchActivity$$ViewBinder.bind and cleared by its unbind.
     */
    @Bind(R.id.rv)
    MyRecyclerView rv;

    private ProductAreaAdapter mAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_dish_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // The request starts after the adapter is bound, so the response always has an adapter to
        // fill.
        getClassify();
    }

    private void getClassify() {
        // Only response is overridden here, so any failure is left to BeanCallback's own handling.
        OkHttpUtil.getAsyn(this,  "https://www.shop.example/api/advertorial/classify/level/3", new BeanCallback<String>() {
            @Override
            public void response(String data) {

                List<HomeClassify> list = JsonUtil.toBean(data, "classifys", new TypeToken<List<HomeClassify>>() {
                }.getType());
                // A non-empty list replaces whatever the grid showed.
                if (list != null && list.size() > 0) {
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.addAll(list);

                } else {
                    // An empty or unparsed list leaves the grid empty and ends load-more.
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.loadMoreEnd(false);
                }
            }

        });

    }

    private void initRecyclerView() {
        // Three categories per row.
        rv.setLayoutManager(new GridLayoutManager(this,3));
        rv.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new ProductAreaAdapter();
        mAdapter.bindToRecyclerView(rv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> params = new HashMap<>();
                // classifyId is concatenated to a string. iconText and classifyName are passed as
                // they are, so either may be null.
                params.put("classifyId",""+((HomeClassify) (adapter.getItem(position))).classifyId);
                params.put("iconText",((HomeClassify) (adapter.getItem(position))).iconText);
                params.put("classifyName",((HomeClassify) (adapter.getItem(position))).classifyName);
                Common.gotoActivity(DishSearchActivity.this, LevelArticleActivity.class,false,params);
            }
        });
    }

    @OnClick({R.id.iv_left,R.id.iv_left2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://回退按钮
                finish();
                break;
            case R.id.iv_left2://回退按钮
                finish();
                break;

        }
    }
}
