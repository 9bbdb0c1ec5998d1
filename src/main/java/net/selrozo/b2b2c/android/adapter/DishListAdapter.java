/*
 * Binds each DishList to a viewholder_dish_list row, showing only its t field as the title text.
 * The adapter starts with no data list.
 */
package net.selrozo.b2b2c.android.adapter;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.DishList;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 菜肴列表
 */
public class DishListAdapter extends BaseQuickAdapter<DishList, BaseViewHolder> {

    public DishListAdapter() {
        super(R.layout.viewholder_dish_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishList item) {
        helper.setText(R.id.tvTitle, item.t);
    }
}
