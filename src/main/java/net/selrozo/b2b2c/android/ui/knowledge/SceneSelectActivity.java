/*
 * Two-pane picker screen: the left list holds menus fetched from a category-list endpoint, and the
 * right list shows the selected menu's items under an optional ad banner. onCreate builds both
 * adapters before starting the request, because the asynchronous callback fills them. On success
 * the left list is filled and its first entry is highlighted and shown on the right. Tapping a
 * left entry marks it as current and rebuilds the right pane and banner through
 * loadRecyclerMenuItem. The ad's click is handed to HomeLoadDataHelper with the ad's type and
 * data.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuAdapter;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuContentAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class SceneSelectActivity extends BaseActivity {


    @Bind(R.id.rvLeft)
    MyRecyclerView rvLeft;
    @Bind(R.id.rvRight)
    MyRecyclerView rvRight;
    @Bind(R.id.ivAd)
    ImageView ivAd;
    private SceneSelectMenuAdapter mMenuAdapter;
    private SceneSelectMenuContentAdapter mMenuItemAdapter;
    private int page = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.fragment_scene_select);
    }

    private int classifyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both adapters must exist before loadMenu, since its response callback writes into
        // mMenuAdapter and calls loadRecyclerMenuItem.
        initRecyclerMenu();
        initRecyclerMenuItem();
        loadMenu();
    }


    private void initRecyclerMenuItem() {
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        mMenuItemAdapter = new SceneSelectMenuContentAdapter();
        mMenuItemAdapter.bindToRecyclerView(rvRight);
    }

    private void initRecyclerMenu() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mMenuAdapter = new SceneSelectMenuAdapter();
        mMenuAdapter.bindToRecyclerView(rvLeft);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that yield no Menu, so neither the highlight nor
                // the right pane changes for them.
                final Menu menu = (Menu) adapter.getItem(position);
                if (menu != null) {
                    mMenuAdapter.setPosition(position);
                    loadRecyclerMenuItem(menu);
                }
            }
        });

    }

    /**
     * Rebuilds the right side for one menu: clears the old items, shows only the first ad (if any)
     * as the banner, then appends this menu's items. With two ads only index 0 is used; with none
     * the banner is GONE.
     */
    private void loadRecyclerMenuItem(Menu menu) {
        mMenuItemAdapter.clear();
        if (menu.getMenuAd().size() > 0) {
            final TextAndImageItemData adItemData = menu.getMenuAd().get(0);
            LoadImage.loadRemoteImg(this, ivAd, adItemData.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each call, so a banner click always uses the
            // ad of the menu shown last.
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(SceneSelectActivity.this, adItemData.getType(), adItemData.getData());
                }
            });
        } else {
            ivAd.setVisibility(View.GONE);
        }
        mMenuItemAdapter.addAll(menu.getMenuItemList());
    }

    private void loadMenu() {
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/category/list", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // Takes the "menuList" entry of the response JSON and converts it to a List<Menu>
                // using the generic type from the TypeToken.
                List<Menu> menus = JsonUtil.toBean(response, "menuList", new TypeToken<List<Menu>>() {
                }.getType());
                if (menus != null && menus.size() > 0) {
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.addAll(menus);
                    // The first menu is shown by default. For example, with three menus, index 0's
                    // ad and items fill the right pane and position 0 is highlighted.
                    loadRecyclerMenuItem(menus.get(0));
                    mMenuAdapter.setPosition(0);
                } else {
                    // On a null or empty result the left list is emptied and marked as having no
                    // more data; the right pane keeps whatever it held.
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    /**
     * iv_left is the only bound id, and it closes the screen.
     */
    @OnClick({R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
