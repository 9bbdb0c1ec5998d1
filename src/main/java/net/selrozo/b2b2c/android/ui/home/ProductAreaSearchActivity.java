/*
 * Shows the top-level product areas in a three-column grid and offers a keyword search. On create
 * it sets up the grid, then the search box, then requests the level-one classify list, whose
 * response fills the adapter. Tapping an area opens ProductAreaSelectActivity with that area's
 * fields and a deep of "1". Pressing the keyboard's search action opens the article search screen
 * with the typed keyword.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import net.selrozo.b2b2c.android.ui.good.SearchClassifyArticleShowActivity;
import net.selrozo.b2b2c.android.ui.promotion.DividerGridItemDecoration;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class ProductAreaSearchActivity extends BaseActivity {

    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.etSearch)
    EditText etSearch;

    private ProductAreaAdapter mAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_product_area);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here before getClassify runs, because the response callback
        // writes into mAdapter; rv and etSearch are used at once, so all three calls come after
        // super.onCreate.
        initRecyclerView();
        initEdit();
        getClassify();
    }

    private void initEdit() {
        etSearch.clearFocus();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other editor action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }
    private void search() {
        String key = Common.getText(etSearch);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", key);
        // The classifyId sent is always "1", whatever area the grid is showing.
        params.put("classifyId", "1");
        Common.gotoActivity(this, SearchClassifyArticleShowActivity.class, false , params);
    }

    private void getClassify() {
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/advertorial/classify/level/1", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                List<HomeClassify> mData = JsonUtil.toBean(result, "classifys", new TypeToken<List<HomeClassify>>(){}.getType());
                // A non-empty list replaces the adapter's items. A null or empty list clears the
                // grid and calls loadMoreEnd(false) instead, so no stale items remain.
                if (mData != null && mData.size() > 0){
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.addAll(mData);
                }else{
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new ProductAreaAdapter();
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> params = new HashMap<>();
                // Each area's fields travel as strings, and classifyId becomes one by
                // concatenation with an empty string. deep starts at "1", and
                // ProductAreaSelectActivity adds one to it when it opens.
                params.put("classifyId", ((HomeClassify) (adapter.getItem(position))).classifyId + "");
                params.put("classifyName", ((HomeClassify) (adapter.getItem(position))).classifyName);
                params.put("englishName", ((HomeClassify) (adapter.getItem(position))).englishName);
                params.put("iconText", ((HomeClassify) (adapter.getItem(position))).iconText);
                params.put("deep", "1");
                Common.gotoActivity(ProductAreaSearchActivity.this, ProductAreaSelectActivity.class, false , params);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_left2})
    void onClick(View view){
        // Both back icons do the same thing: they close this screen.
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
