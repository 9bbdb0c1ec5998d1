/*
 * Binds one cell of the themed menu grid: its name and an image loaded with Glide.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 主题精选
 */

public class SceneSelectMenuItemAdapter extends BaseQuickAdapter<TextAndImageItemData, BaseViewHolder> {

    public SceneSelectMenuItemAdapter() {
        super(R.layout.viewholder_scene_select_menu_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextAndImageItemData item) {
        // Requests the image at 1000 by 1000 pixels and passes GlideRoundTransform a value of 2dp
        // converted to pixels for the screen density.
        Glide.with(mContext).load(item.getImageUrl()).override(1000,1000)
                .bitmapTransform(new GlideRoundTransform(mContext, DensityUtil.dip2px(mContext,2)))
                .into((ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvName,item.getName());
    }
}
