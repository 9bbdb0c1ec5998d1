/*
 * Shows a category list on the left and the selected category's detail on the right, all from a
 * JSON string passed in through the fragment arguments. The string is parsed once in loadMenu when
 * the view is created. Selections arrive as MenuSelectEvent through EventBus, which the fragment
 * registers for only while its view exists. Each event looks up the menu by position, scrolls the
 * left list and rebuilds the right-hand ad and item list.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.MenuAdapter;
import net.selrozo.b2b2c.android.adapter.MenuItemAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 首页分类列表
 */
public class MenuFragment extends BaseFragment {

    @Bind(R.id.rvMenu)
    RecyclerView rvMenu;
    @Bind(R.id.ivAd)
    ImageView ivAd;
    @Bind(R.id.svMenuItem)
    NestedScrollView svMenuItem;
    @Bind(R.id.rvMenuItem)
    RecyclerView rvMenuItem;

    /**
     * Key for the raw category JSON kept in the arguments Bundle.
     */
    private static final String CATEGORY_DATA = "categoryData";
    private String categoryData;
    private String showWord;
    private String keyWord;
    private List<Menu> menuList;
    private MenuItemAdapter menuItemAdapter;

    /**
     * Passing the JSON through the arguments means the fragment framework keeps it when it
     * recreates the fragment, and onCreate reads it back.
     */
    public static MenuFragment newInstance(String categoryData) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_DATA, categoryData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryData = getArguments().getString(CATEGORY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewLayout = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, viewLayout);
        // Registered here and unregistered in onDestroyView, so events arrive only while the views
        // are bound.
        EventBus.getDefault().register(this);
        // Vertical scrolling is off, so the item list lays out in full and the surrounding
        // NestedScrollView scrolls it.
        LinearLayoutManager lmMenuItem = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //如果你不需要rv上下滑动的时候就设为false
                return false;
            }
        };
        rvMenuItem.setLayoutManager(lmMenuItem);
        loadMenu();
        return viewLayout;
    }

    /**
     * 加载左边分类列表
     */
    private void loadMenu() {
        menuList = JsonUtil.toBean(categoryData, "menuList", new TypeToken<List<Menu>>() {
        }.getType());
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        MenuAdapter menuAdapter = new MenuAdapter(getActivity());
        menuAdapter.setDatas(menuList);
        rvMenu.setAdapter(menuAdapter);
    }

    /**
     * 点击左边分类
     */
    public void onEventMainThread(MenuSelectEvent event) {
        LogHelper.d(String.valueOf(event.getMenuPosition()));
        Menu menu = menuList.get(event.getMenuPosition());
        smoothMoveToPosition(event.getMenuPosition());
        loadMenuItem(menu);
    }

    /**
     * 加载左边分类列表详情
     */
    private void loadMenuItem(Menu menu) {
        // Only the first ad entry is used; with none, the image is hidden. The click listener is
        // replaced on each selection.
        if (menu.getMenuAd().size() > 0) {
            final TextAndImageItemData adItemData = menu.getMenuAd().get(0);
            LoadImage.loadRemoteImg(getActivity(), ivAd, adItemData.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLoadDataHelper.doClick(getActivity(), adItemData.getType(), adItemData.getData());
                }
            });
        }else {
            ivAd.setVisibility(View.GONE);
        }

        // A fresh adapter per selection replaces the previous category's items.
        menuItemAdapter = new MenuItemAdapter(getActivity());
        menuItemAdapter.setDatas(menu.getMenuItemList());
        rvMenuItem.setAdapter(menuItemAdapter);
        // The delay lets the new items lay out first; scrolling at once would measure the old
        // content.
        svMenuItem.postDelayed(new Runnable() {//延迟后滚动到顶部
            @Override
            public void run() {
                svMenuItem.fullScroll(View.FOCUS_UP);
            }
        }, 100);
    }

    /**
     * 滑动左边列表
     *
     * @param position 要移动到的位置
     */
    private void smoothMoveToPosition(int position) {
        // Works only within the rows on screen. Example: rows 3 to 9 are shown and position is 5,
        // so movePosition is 2 and the list scrolls by that row's top, bringing row 5 to the top;
        // positions above 3 or below 9 do not scroll.
        int firstItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(0));
        int lastItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(rvMenu.getChildCount() - 1));
        if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < rvMenu.getChildCount()) {
                int top = rvMenu.getChildAt(movePosition).getTop();
                rvMenu.smoothScrollBy(0, top);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivMessage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMessage:
                // When not logged in the tap does nothing.
                if (ShopHelper.isLogin(getContext())) {
                    Intent intent = new Intent(getActivity(), ChatListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
