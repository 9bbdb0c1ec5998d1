/*
 * Binds each HomeClassify item to a grape-search cell that shows its classifyName as the title and
 * loads its iconText as the image.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * @代码描述 葡萄园搜索的item
 */
public class GrapeItemAdapter extends BaseQuickAdapter<HomeClassify, BaseViewHolder> {

    public GrapeItemAdapter() {
        super(R.layout.viewholder_grape_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassify item) {
        helper.setText(R.id.tvTitle, item.classifyName);
        // The image is requested at 500 by 500 px, with a gray placeholder while it loads. The
        // transforms run in array order, so CenterCrop fills the target first and the radius-2
        // rounding then applies to the cropped bitmap.
        Glide.with(mContext).load(item.iconText).override(500, 500).placeholder(R.color.bg_gray)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 2)})
                .into((ImageView) helper.getView(R.id.ivImg));
    }
}
