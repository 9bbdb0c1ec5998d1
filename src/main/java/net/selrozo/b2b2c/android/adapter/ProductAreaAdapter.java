/*
 * Shows home classification entries as a title plus an icon, which Glide loads from iconText into
 * the ivIcon view of viewholder_product_area. The constructor passes null as the initial data.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class ProductAreaAdapter extends BaseQuickAdapter<HomeClassify, BaseViewHolder> {
    public ProductAreaAdapter() {
        super(R.layout.viewholder_product_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassify item) {
        helper.setText(R.id.tvTitle,item.classifyName);

        // The image is requested at an override size of 1000 by 1000 pixels instead of the view's
        // measured size.
        Glide.with(mContext)
                .load(item.iconText)
                .override(1000,1000)
                .into((ImageView) helper.getView(R.id.ivIcon));

    }
}
