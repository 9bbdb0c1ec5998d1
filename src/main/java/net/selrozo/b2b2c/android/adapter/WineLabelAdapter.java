/*
 * Shows one page of a shared list of ItemData entries. A page index and a page size turn each
 * adapter position into an index in the full list. The item count covers only the entries on that
 * page. Each row loads the entry's remote image, and a tap passes the entry's type and data to
 * HomeLoadDataHelper.doClick.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class WineLabelAdapter extends RecyclerView.Adapter<WineLabelAdapter.EntranceViewHolder> {
    private List<ItemData> homeEntrances;
    private Context mContext;
    /**
     * Zero-based page number. Page 0 starts at the first entry of the list.
     */
    private int mIndex;
    private int mPageSize;
    /**
     * This is the same list reference as homeEntrances and is read only for counting.
     */
    private List<ItemData> mDatas;

    private final LayoutInflater mLayoutInflater;

    public WineLabelAdapter(Context context, List<ItemData> homeEntrances, int index, int pageSize){
        mContext = context;
        this.homeEntrances = homeEntrances;
        mPageSize = pageSize;
        mDatas = homeEntrances;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }



    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With no parent passed in, the root view's XML layout_ attributes are not applied.
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.rv_label, null));
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceViewHolder viewHolder, int position) {
        // Adds the page offset: page 2 with size 8 turns position 3 into 19.
        int pos = position + mIndex * mPageSize;
        LoadImage.loadRemoteImg(mContext, viewHolder.entranceIconImageView, homeEntrances.get(pos).getImageUrl());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global index pos is captured at bind time. A later bind of this holder
                // replaces the listener.
                ItemData entrance = homeEntrances.get(pos);
                HomeLoadDataHelper.doClick(mContext,entrance.getType(), entrance.getData());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A full page shows when entries go past this page's end. Otherwise the remainder shows.
        // With 20 entries and size 8, page 1 gives 8 and page 2 gives 20 minus 16, which is 4.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // The id is the global list index, so ids are unique across pages.
        return mIndex * mPageSize + position;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder{
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;
        public EntranceViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once when the holder is created, and binding then only uses
            // the image view.
            entranceIconImageView =  itemView.findViewById(R.id.entrance_image);
            entranceNameTextView =  itemView.findViewById(R.id.entrance_name);
        }

    }
}
