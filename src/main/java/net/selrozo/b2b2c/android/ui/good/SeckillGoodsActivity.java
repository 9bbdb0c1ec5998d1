/*
 * Lists seckill goods two per row, loading further pages as the user scrolls. requestData is the
 * only loader: the first call is made in onCreate, and every later one comes from the adapter's
 * load-more callback. page advances after each non-empty reply. Tapping a goods opens its detail
 * page by commonId, and iv_left closes the screen.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.HomeSeckillAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.SeckillGoodsCommonVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 秒杀商品列表
 */
public class SeckillGoodsActivity extends BaseActivity {
    @Bind(R.id.rv)
    MyRecyclerView rv;

    /**
     * There is no refresh path, so this only grows, and the list is built from page 1 once per
     * screen.
     */
    private int page = 1;
    private HomeSeckillAdapter mAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_seckill_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HomeSeckillAdapter();
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHelper.gotoGoodDetailsActivity(context, ((SeckillGoodsCommonVo) adapter.getItem(position)).getCommonId());
            }
        });
        // Loads the first page; later pages come only from load-more.
        requestData();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/seckill/goods/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<SeckillGoodsCommonVo> list = JsonUtil.toBean(data, "seckillGoodsCommonVoList", new TypeToken<List<SeckillGoodsCommonVo>>() {
                }.getType());
                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", PageEntity.class);
                // rv becomes null once the view binder unbinds, so a reply arriving after that is
                // dropped.
                if (rv == null) {
                    return;
                }
                mAdapter.onDefault();
                if (list != null && list.size() > 0) {
                    // Example: a first page of 10 goods moves page to 2, and a hasMore of false
                    // then stops further load-more calls even though goods were added.
                    page++;
                    mAdapter.addAll(list);
                    if (pageEntity != null && !pageEntity.isHasMore()) {
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    mAdapter.loadMoreEnd(false);
                    // Reached with page 1 only when the first page had no goods, since any earlier
                    // non-empty page has moved page past 1.
                    if (page == 1) {
                        rv.showEmpty();
                    }
                }
            }

            @Override
            public void error(Call call, Exception e, int flag) {
                super.error(call, e, flag);
                if (rv != null) {
                    // A failed first page shows the full error view; a failed later page marks
                    // load-more as failed and keeps the goods already shown.
                    if (page == 1) {
                        rv.showError();
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            }
        }, params);
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }
}
