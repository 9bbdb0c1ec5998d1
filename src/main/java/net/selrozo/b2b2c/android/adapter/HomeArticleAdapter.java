package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.ParseException;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.util.DateUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class HomeArticleAdapter extends BaseQuickAdapter<Article,BaseViewHolder> {
    public HomeArticleAdapter(){
        super(R.layout.viewholder_home_article,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        // If addTime fails to parse, the chain stops after title and content; the catch clears date
        // and week and sets type and like, so the recycled view keeps none of its previous text.
        try {
            helper.setText(R.id.tvTitle,item.title)
                    .setText(R.id.tvContent,item.summary)
                    .setText(R.id.tvDate, DateUtil.date2Str(DateUtil.parseDatetime(item.addTime),"yyyy-MM-dd"))
                    .setText(R.id.tvWeek, DateUtil.getWeekOfDate(DateUtil.parseDatetime(item.addTime)))
                    .setText(R.id.tvType,item.typeText)
                    .setText(R.id.tvLike,item.likeNum+"");
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tvDate, "").setText(R.id.tvWeek, "")
                    .setText(R.id.tvType, item.typeText).setText(R.id.tvLike, item.likeNum + "");
        }
        // This is outside the try so the banner still loads when the date is bad. Decoding is
        // capped at 1000x1000.
        Glide.with(mContext).load(item.bannerImageUrl).override(1000,1000).into((ImageView) helper.getView(R.id.ivBanner));
    }
}
