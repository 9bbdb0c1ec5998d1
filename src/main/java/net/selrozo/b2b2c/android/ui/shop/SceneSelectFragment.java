/*
 * Two-pane category picker. The left list shows menus fetched from the category endpoint, and the
 * right list shows the items of the selected menu with an optional ad image above them.
 * onViewCreated sets up both adapters before calling loadMenu, so the asynchronous response finds
 * them ready. The response fills the left list and selects the first menu. Tapping a menu on the
 * left marks it selected and refills the right pane and the ad through loadRecyclerMenuItem.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuAdapter;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuContentAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class SceneSelectFragment extends BaseFragment {

    @Bind(R.id.rvLeft)
    MyRecyclerView rvLeft;
    @Bind(R.id.rvRight)
    MyRecyclerView rvRight;
    @Bind(R.id.ivAd)
    ImageView ivAd;
    private SceneSelectMenuAdapter mMenuAdapter;
    private int page = 1;
    private SceneSelectMenuContentAdapter mMenuItemAdapter;
    private int classifyId;

    public static Fragment newInstance() {
        return new SceneSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene_select, container, false);
        // Fills rvLeft, rvRight and ivAd, which onViewCreated uses right after.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they hold views only between onCreateView and
        // onDestroyView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerMenu();
        initRecyclerMenuItem();
        loadMenu();
    }

    private void initRecyclerMenuItem() {
        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMenuItemAdapter = new SceneSelectMenuContentAdapter();
        mMenuItemAdapter.bindToRecyclerView(rvRight);
    }

    private void initRecyclerMenu() {
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mMenuAdapter = new SceneSelectMenuAdapter();
        mMenuAdapter.bindToRecyclerView(rvLeft);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions with no item behind them are skipped.
                if (adapter.getItem(position) != null) {
                    // Records the selected menu in the adapter, then rebuilds the right pane for
                    // it.
                    mMenuAdapter.setPosition(position);
                    loadRecyclerMenuItem((Menu) adapter.getItem(position));
                }
            }
        });

    }

    private void loadRecyclerMenuItem(Menu menu) {
        // Clearing first keeps items of the previously selected menu from mixing with the new
        // ones.
        mMenuItemAdapter.clear();
        // Only the first ad of the menu is shown, and with none the image is hidden. getMenuAd
        // must not return null here.
        if (menu.getMenuAd().size() > 0) {
            final TextAndImageItemData adItemData = menu.getMenuAd().get(0);
            LoadImage.loadRemoteImg(getActivity(), ivAd, adItemData.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            // The listener is replaced on each selection, so a tap opens the current menu's ad,
            // routed by its type and data.
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(getActivity(), adItemData.getType(), adItemData.getData());
                }
            });
        } else {
            ivAd.setVisibility(View.GONE);
        }
        mMenuItemAdapter.addAll(menu.getMenuItemList());
    }


    private void loadMenu() {
        String url = "https://www.shop.example/api/category/list";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The TypeToken carries the generic List<Menu> type, which a plain class literal
                // cannot express, into the JSON parse.
                Type type = new TypeToken<List<Menu>>() {
                }.getType();
                // Menus are read from the response's menuList field. A null or empty result takes
                // the else branch.
                List<Menu> list = JsonUtil.toBean(data, "menuList", type);
                if (list != null && list.size() > 0) {
                    // Both branches reset the adapter with onDefault and clear it before choosing
                    // what to show.
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    mMenuAdapter.addAll(list);
                    // The first menu is loaded and marked selected, so the right pane has content
                    // after a non-empty response.
                    loadRecyclerMenuItem(list.get(0));
                    mMenuAdapter.setPosition(0);
                } else {
                    mMenuAdapter.onDefault();
                    mMenuAdapter.clear();
                    // With no menus, the left list stays empty and is told there is nothing more
                    // to load.
                    mMenuAdapter.loadMoreEnd(false);
                }
            }
        });
    }



}
