package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.ParseException;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.R.ViewIds;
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
            // Appending "" passes a String, so a numeric count is not taken as a string resource
            // id.
            helper
                    .setText(ViewIds.tvTitle, item.title)
                    .setText(ViewIds.tvContent, item.summary)
                    .setText(ViewIds.tvDate, item.addTime)
                    .setText(ViewIds.tvWeek, DateUtil.getWeekOfDate(DateUtil.parseDate(item.addTime)))
                    .setText(ViewIds.tvSee, item.pageView + "")
                    .setText(ViewIds.tvLike, item.likeNum + "");

        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(ViewIds.tvWeek, "")
                    .setText(ViewIds.tvSee, item.pageView + "").setText(ViewIds.tvLike, item.likeNum + "");
        }
        // The banner loads outside the try, so it still appears when the date fails to parse.
        Glide.with(mContext).load(item.bannerImageUrl).override(1000, 1000)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(ViewIds.iv));
    }
}
