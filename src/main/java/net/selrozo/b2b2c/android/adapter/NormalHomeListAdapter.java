/*
 * Binds Article records into home feed cards from viewholder_home_article. Each card shows the
 * title, summary, page views, the raw date string, the follow count, a rounded banner and a pinned
 * marker. Articles with more than two linked goods also get a nested horizontal goods strip. A tap
 * on a card opens HomeArticleActivity with the article id, title and type through
 * Common.gotoActivity, while a tap on a goods item opens GoodDetailsActivity with its commonId.
 * The list is held by reference, and setData swaps it without notifying the adapter.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.home.HomeArticleActivity;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class NormalHomeListAdapter extends RecyclerView.Adapter<NormalHomeListAdapter.VH> {

    /**
     * Held by reference; every bind and getItemCount read it directly, so it must be non-null
     * before the RecyclerView queries it.
     */
    private List<Article> mDatas;

    public NormalHomeListAdapter(Context context, List<Article> data) {
        this.mDatas = data;
        this.context = context;
    }

    public void setData(List<Article> data) {
        mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tvTitle.setText(mDatas.get(position).title);
        holder.tvContent.setText(mDatas.get(position).summary);
        holder.tvSee.setText(mDatas.get(position).pageView+"");
        // addTime is shown exactly as received, unlike the dish list, which parses and reformats
        // it.
        holder.tvDate.setText(mDatas.get(position).addTime);
        holder.tvLike.setText(mDatas.get(position).followNum+"");

        // The banner goes through LoadImage with a rounding argument instead of Glide directly.
        LoadImage.loadRemoteRoundImg(context, holder.ivBanner, mDatas.get(position).bannerImageUrl, 5);

        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("articleId", mDatas.get(position).articleId + "");
                params.put("title", mDatas.get(position).title);
                // Unlike the other two entries, this value already carries its own prefix, so the
                // map holds the string &type=99 rather than a bare number.
                params.put("type", "&type=" + 99);
                // The cast requires the constructor's context to be an Activity; any other Context
                // makes this click throw ClassCastException.
                Common.gotoActivity((Activity) context, HomeArticleActivity.class, false, params);
            }
        });

        // Only istop equal to 1 shows the pinned marker. Any other value sets GONE, which also
        // clears the marker from a recycled card last bound to a pinned article.
        if(mDatas.get(position).istop ==1){
            holder.tvStop.setVisibility(View.VISIBLE);
        }else{
            holder.tvStop.setVisibility(View.GONE);
        }

        // Every branch sets rv's visibility, so a recycled holder never keeps the strip state of a
        // previous article. The map values are copied into a list so the nested adapter gets
        // indexed items in the map's iteration order.
        if(mDatas.get(position).goodsCommonHashMap !=null){
            Collection<GoodsCommon> values = mDatas.get(position).goodsCommonHashMap.values();
            ArrayList<GoodsCommon> goodsCommons = new ArrayList<>(values);

            // Example: an article with three linked goods shows the strip; one with two, one or
            // none hides it.
            if(goodsCommons.size()>2){
                holder.rv.setVisibility(View.VISIBLE);
                initRecyclerView(holder, goodsCommons);
            }else{
                holder.rv.setVisibility(View.GONE);
            }

        }else{
            holder.rv.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on each bind that shows the strip, so a fresh LinearLayoutManager and
     * HomeArticleSaleAdapter replace whatever the recycled holder's rv held before. The adapter is
     * bound to rv first, then filled, then given its click handler.
     */
    private void initRecyclerView(VH holder, List<GoodsCommon> goodsCommons) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(linearLayoutManager);

        HomeArticleSaleAdapter articleSaleAdapter = new HomeArticleSaleAdapter();
        articleSaleAdapter.bindToRecyclerView(holder.rv);
        articleSaleAdapter.addAll(goodsCommons);

        articleSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(context, GoodDetailsActivity.class);
                // The cast holds because the nested adapter was filled only with GoodsCommon items
                // above. This position indexes the goods strip, not the outer article list.
                GoodsCommon goodsCommon = (GoodsCommon)adapter.getItem(position);

                // Only commonId is passed, under the extra key commonId, and the activity is
                // started from the adapter's context.
                it.putExtra("commonId", goodsCommon.getCommonId());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }


    private Context context;

    @Override
    @NonNull
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_article, parent, false);
        return new VH(v);
    }

    /**
     * Caches the card's views, including rv, the nested MyRecyclerView that hosts the goods strip.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvDate;
        public final TextView tvSee;
        public final TextView tvLike;
        public final TextView tvStop;
        public final ImageView ivBanner;
        public final ImageView ivSee;
        public final ImageView ivLike;
        public final ConstraintLayout mItem;
        public final MyRecyclerView rv;

        public VH(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvContent = v.findViewById(R.id.tvContent);
            tvDate = v.findViewById(R.id.tvDate);
            tvSee = v.findViewById(R.id.tvSee);
            tvLike = v.findViewById(R.id.tvLike);
            tvStop = v.findViewById(R.id.tvStop);
            ivBanner = v.findViewById(R.id.ivBanner);
            ivSee = v.findViewById(R.id.ivSee);
            ivLike = v.findViewById(R.id.ivLike);
            mItem = v.findViewById(R.id.clItem);
            rv = v.findViewById(R.id.rv);
        }
    }


    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
