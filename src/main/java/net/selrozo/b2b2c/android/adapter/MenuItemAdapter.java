/*
 * Binds each MenuItem to a row that holds its own nested RecyclerView. The row's grid gets three
 * columns and 10dp spacing, and a fresh SceneSelectMenuItemAdapter is filled with the item's
 * sub-items. A tap on one sub-item passes its type and data to HomeLoadDataHelper.doClick.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MenuItem;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * The items of the selected menu: each row is a 3-column grid of its sub-items; a tap opens the sub-item's
 * target.
 */
public class MenuItemAdapter extends RRecyclerAdapter<MenuItem> {

    public MenuItemAdapter(Context context) {
        super(context, R.layout.viewholder_scene_select_menu_content);
    }

    @Override
    public void convert(RecyclerHolder holder, final MenuItem item, int position) {
        MyRecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Rows are recycled, so a view may already carry the decoration from an earlier bind.
        // Adding it again on each bind would stack the spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 10), 3));
        }
        // A new adapter is made on every bind, so the grid never shows sub-items left over from
        // the row's previous MenuItem.
        SceneSelectMenuItemAdapter adapter = new SceneSelectMenuItemAdapter();
        adapter.bindToRecyclerView(rv);
        // The listener closes over this bind's item. The position it receives therefore indexes
        // that item's sub-item list, the same list added below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLoadDataHelper.doClick(context, item.getSubitemData().get(position).getType(),
                        item.getSubitemData().get(position).getData());
            }
        });
        // A null sub-item list leaves the grid empty.
        if (item.getSubitemData() != null) {
            adapter.addAll(item.getSubitemData());
        }
    }
}
