/*
 * Binds a list of Article records into cards inflated from viewholder_dish_list.
 * onCreateViewHolder inflates a card, and VH caches its child views once. onBindViewHolder fills
 * those views from the article at the given position, and getItemCount reports the list size. The
 * list is held by reference, and setData only swaps it, so the caller must notify the adapter for
 * the change to appear. A tap on a card forwards its position to the listener from
 * setOnItemClickListener, which has to be set before any card is tapped.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.util.DateUtil;

public class NormalDishListAdapter extends RecyclerView.Adapter<NormalDishListAdapter.VH> {

    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so it must not
     * be null once the RecyclerView asks for items.
     */
    private List<Article> mDatas;

    public NormalDishListAdapter(Context context, List<Article> data) {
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
        // Both dates come from the same addTime string. If either parse throws, the exception is
        // printed, both dates are cleared and binding carries on with the type, like count and
        // banner.
        try {
            // The parsed addTime is reformatted as yyyy-MM-dd, so any time-of-day part it carries
            // is dropped from the date label; the next line derives the weekday from a second
            // parse of the same string.
            holder.tvDate.setText(DateUtil.date2Str(DateUtil.parseDatetime(mDatas.get(position).addTime),"yyyy-MM-dd"));
            holder.tvWeek.setText(DateUtil.getWeekOfDate(DateUtil.parseDatetime(mDatas.get(position).addTime)));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("");
            holder.tvWeek.setText("");
        }
        holder.tvType.setText(mDatas.get(position).typeText);
        holder.tvLike.setText(mDatas.get(position).likeNum+"");

        // Glide.with(context) scopes the request to the context given to the constructor, and
        // override(1000, 1000) sets the decode size explicitly rather than taking it from the
        // ImageView.
        Glide.with(context).load(mDatas.get(position).bannerImageUrl).override(1000, 1000).into(holder.ivBanner);

        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, so it reflects the list as it was
                // when this card was last bound.
                mItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }


    private Context context;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_dish_list, parent, false);
        return new VH(v);
    }

    /**
     * Looks up each child view once per inflated card so that later binds reuse the references;
     * clItem is the view that takes the card tap.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvDate;
        public final TextView tvWeek;
        public final TextView tvType;
        public final TextView tvLike;
        public final ImageView ivBanner;
        public final ConstraintLayout mItem;

        public VH(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvContent = v.findViewById(R.id.tvContent);
            tvDate = v.findViewById(R.id.tvDate);
            tvWeek = v.findViewById(R.id.tvWeek);
            tvType = v.findViewById(R.id.tvType);
            tvLike = v.findViewById(R.id.tvLike);
            ivBanner = v.findViewById(R.id.ivBanner);
            mItem = v.findViewById(R.id.clItem);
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
