/*
 * Shows Article rows in a quick adapter: the title, summary, time and two counters become text,
 * and the banner image is loaded with Glide and given rounded corners.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class TasteMenuItemAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public TasteMenuItemAdapter() {
        // The data list starts as null, so rows appear only after the base adapter is given data.
        super(R.layout.viewholder_taste_menu_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.summary)
                .setText(R.id.tvDate, item.addTime)
                .setText(R.id.tvSee, item.pageView + "")
                .setText(R.id.tvLike, item.likeNum + "");
        Glide.with(mContext).load(item.bannerImageUrl)
                .override(1000, 1000)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into((ImageView)helper.getView(R.id.iv));
    }
}
