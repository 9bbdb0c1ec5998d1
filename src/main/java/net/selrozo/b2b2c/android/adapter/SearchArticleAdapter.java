/*
 * Binds article search results: title, summary, publish date, the weekday derived from that date,
 * view and like counts, and a rounded banner image. A date that fails to parse leaves the weekday
 * blank instead of ending the bind early, so the counts are still filled in.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.ParseException;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.util.DateUtil;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 酒藏文章，闲趴文章
 */
public class SearchArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public SearchArticleAdapter() {
        super(R.layout.viewholder_search_article, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        // parseDate may throw. The chain before tvWeek is evaluated first, so title, content and
        // date are set, and the catch clears tvWeek and sets tvSee and tvLike for that row.
        try {
            helper
                    .setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvContent, item.summary)
                    .setText(R.id.tvDate, item.addTime)
                    .setText(R.id.tvWeek, DateUtil.getWeekOfDate(DateUtil.parseDate(item.addTime)))
                    .setText(R.id.tvSee, item.pageView + "")
                    .setText(R.id.tvLike, item.likeNum + "");

        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tvWeek, "")
                    .setText(R.id.tvSee, item.pageView + "").setText(R.id.tvLike, item.likeNum + "");
        }
        // Loaded outside the try block, so the banner is set whether or not the date parsed. It is
        // requested at 1000 by 1000 pixels and drawn through a GlideRoundTransform built with only
        // the context.
        Glide.with(mContext).load(item.bannerImageUrl).override(1000, 1000)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv));
    }
}
