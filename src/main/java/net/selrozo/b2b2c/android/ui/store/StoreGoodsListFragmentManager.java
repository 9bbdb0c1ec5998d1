/*
 * Hosts a store goods search fragment. onCreate copies the store id, label id and keyword from the
 * intent. On a first start it builds the fragment with those values as arguments and adds it to
 * the content container. The back button, search field and classify taps all close the screen,
 * while the menu icon builds a more-options dialog anchored at that icon.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.StorePopWindow;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;

/**
 * 商品店铺搜索Fragment
 */

public class StoreGoodsListFragmentManager extends BaseActivity {
    /**
     * These empty defaults are replaced in onCreate by getStringExtra, which yields null for any
     * extra the intent lacks.
     */
    private String labelId = "";
    private String storeId = "";
    private String keyword = "";
    @Bind(R.id.imgMenu)
    ImageView imgMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before loadGoods runs, because loadGoods opens its transaction on this
        // manager.
        fragmentManager = getSupportFragmentManager();
        popWindow = new StorePopWindow(this);
        labelId = getIntent().getStringExtra("labelId");
        storeId = getIntent().getStringExtra("storeId");
        keyword = getIntent().getStringExtra("keyword");
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            loadGoods();
        }
    }


    protected StorePopWindow popWindow;
    /**
     * Assigned in onCreate only; any earlier use would hit null.
     */
    private FragmentManager fragmentManager;


    @Override
    protected void setView() {
        setContentView(R.layout.store_goods_fragmentmanager_view);
    }

    /**
     * Passes the three intent values to the fragment through its arguments bundle, so they survive
     * re-creation along with the fragment.
     */
    private void loadGoods() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        StoreSearchFragment goodsListFragment = new StoreSearchFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putString("labelId", labelId);
        args.putString("keyword", keyword);
        goodsListFragment.setArguments(args);
        transaction.add(R.id.content, goodsListFragment);
        transaction.show(goodsListFragment);
        transaction.commit();
    }

    @OnClick({R.id.btnBack, R.id.etSearchText, R.id.imgClassify, R.id.imgMenu
    })
    public void doClick(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Classify and search-field taps close this screen just like back, rather than acting
            // in place.
            case R.id.imgClassify:
                finish();
                break;
            case R.id.imgMenu:
                // The dialog receives the menu icon as its anchor, which is why imgMenu must be
                // bound.
                GoodDetailMoreDialog dialog = new GoodDetailMoreDialog(context, application, imgMenu);
                break;
            case R.id.etSearchText:
                finish();
                break;
        }
    }
}
