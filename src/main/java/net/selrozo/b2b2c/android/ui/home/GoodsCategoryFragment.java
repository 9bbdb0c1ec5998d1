/*
 * Builds a two-pane category screen from a JSON string passed as a fragment argument. newInstance
 * stores the string, and onCreateView parses its "menuList" into menus, fills the left list and
 * shows the first menu. Tapping a left entry marks it and calls showMenu. showMenu clears the
 * right list, shows the menu's first ad image or hides the image when there is none, and adds the
 * menu's items. The ad view and both adapters are created in onCreateView, so showMenu can only
 * run after that.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuAdapter;
import net.selrozo.b2b2c.android.adapter.SceneSelectMenuContentAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * Goods categories from the category answer it is given (its "menuList"): the menus on the left, the chosen
 * menu's first ad and item grids on the right; a tap opens the target.
 */
public class GoodsCategoryFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the raw JSON that onCreateView reads back.
     */
    private static final String CATEGORY_DATA = "categoryData";

    private ImageView ivAd;
    private SceneSelectMenuAdapter mMenuAdapter;
    private SceneSelectMenuContentAdapter mMenuItemAdapter;

    public static GoodsCategoryFragment newInstance(String categoryData) {
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_DATA, categoryData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene_select, container, false);
        // The shared layout's iv_left view is hidden on this screen.
        view.findViewById(R.id.iv_left).setVisibility(View.GONE);
        ivAd = (ImageView) view.findViewById(R.id.ivAd);
        MyRecyclerView rvLeft = (MyRecyclerView) view.findViewById(R.id.rvLeft);
        MyRecyclerView rvRight = (MyRecyclerView) view.findViewById(R.id.rvRight);
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMenuAdapter = new SceneSelectMenuAdapter();
        mMenuAdapter.bindToRecyclerView(rvLeft);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position goes to the menu adapter before that menu's content replaces
                // the right pane.
                mMenuAdapter.setPosition(position);
                showMenu((Menu) adapter.getItem(position));
            }
        });
        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMenuItemAdapter = new SceneSelectMenuContentAdapter();
        mMenuItemAdapter.bindToRecyclerView(rvRight);

        // Without arguments, data is null. A null or empty menu list is handled by the check
        // below.
        String data = getArguments() == null ? null : getArguments().getString(CATEGORY_DATA);
        List<Menu> menus = JsonUtil.toBean(data, "menuList", new TypeToken<List<Menu>>() {
        }.getType());
        // Only a non-empty list selects and shows the first menu; otherwise both panes stay empty.
        if (menus != null && menus.size() > 0) {
            mMenuAdapter.addAll(menus);
            mMenuAdapter.setPosition(0);
            showMenu(menus.get(0));
        }
        return view;
    }

    private void showMenu(Menu menu) {
        // Clearing first keeps the previous menu's items from remaining when the new menu has no
        // item list.
        mMenuItemAdapter.clear();
        if (menu.getMenuAd() != null && menu.getMenuAd().size() > 0) {
            // Only the first ad is shown; later entries of menuAd are not used.
            final TextAndImageItemData ad = menu.getMenuAd().get(0);
            LoadImage.loadRemoteImg(getActivity(), ivAd, ad.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            // The listener captures this ad and is replaced each time a menu with an ad is shown.
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(getActivity(), ad.getType(), ad.getData());
                }
            });
        } else {
            ivAd.setVisibility(View.GONE);
        }
        // A null item list leaves the right pane empty after the clear above.
        if (menu.getMenuItemList() != null) {
            mMenuItemAdapter.addAll(menu.getMenuItemList());
        }
    }
}
