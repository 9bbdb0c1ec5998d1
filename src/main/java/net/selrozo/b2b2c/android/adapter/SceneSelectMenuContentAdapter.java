/*
 * Binds each menu entry to a row that holds a nested three-column grid of its sub-items. Each bind
 * builds a fresh SceneSelectMenuItemAdapter and wires it to the row's own RecyclerView. Tapping a
 * grid cell passes that sub-item's type and data to HomeLoadDataHelper.doClick.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MenuItem;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 主题精选
 */

public class SceneSelectMenuContentAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public SceneSelectMenuContentAdapter() {
        super(R.layout.viewholder_scene_select_menu_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MenuItem item) {
        MyRecyclerView myRecyclerView = helper.getView(R.id.rv);

        // Rows with null or empty sub-item data skip the inner grid setup and clear the grid.
        if (item.getSubitemData() != null && item.getSubitemData().size() > 0) {
            // Vertical scrolling is switched off so the inner grid does not scroll by itself
            // inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            myRecyclerView.setLayoutManager(gridLayoutManager);

            SceneSelectMenuItemAdapter mMenuItemAdapter = new SceneSelectMenuItemAdapter();
            // The holder's RecyclerView is reused across binds, and each added decoration applies
            // its offsets again. Checking the count therefore keeps spacing from piling up on
            // recycled rows. The arguments are 10dp converted to pixels and 3, the same number as
            // the grid's columns.
            if (myRecyclerView.getItemDecorationCount() == 0) {
                myRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 10), 3));
            }
            mMenuItemAdapter.bindToRecyclerView(myRecyclerView);
            // The listener captures the bound item, and the clicked position indexes that item's
            // sub-item list, which is the same list filled in with addAll below.
            mMenuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    HomeLoadDataHelper.doClick(mContext, item.getSubitemData().get(position).getType(), item.getSubitemData().get(position).getData());
                }
            });
            mMenuItemAdapter.addAll(item.getSubitemData());


        } else {
            // A recycled row drops the grid of the item it showed before.
            ((RecyclerView) myRecyclerView.getRecycler()).setAdapter(null);
        }
    }
}
