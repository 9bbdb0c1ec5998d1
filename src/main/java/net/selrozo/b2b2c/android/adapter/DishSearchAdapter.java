/*
 * Binds each HomeClassify item to a viewholder_dish_search cell that shows its classifyName and an
 * icon loaded by Glide.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class DishSearchAdapter extends BaseQuickAdapter<HomeClassify, BaseViewHolder> {
    public DishSearchAdapter() {
        super(R.layout.viewholder_dish_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassify item) {

        helper.setText(R.id.tvTitle, item.classifyName);
        // An iconRes of 0 selects iconText as the image source; any other value loads that
        // resource id. Both are requested at 1000x1000.
        Glide.with(mContext).load(item.iconRes == 0 ? item.iconText : item.iconRes).override(1000, 1000).into((ImageView)helper.getView(R.id.ivIcon));
    }
}
