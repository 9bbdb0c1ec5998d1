/*
 * onCreateViewHolder inflates getLayoutId(viewType), which subclasses may override, and attaches
 * one click listener per holder. That listener reports the holder's current adapter position.
 * onBindViewHolder passes each item with its position to convert. datas starts empty, and setDatas
 * redraws every row.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * RecyclerView adapter of one row layout over datas: subclasses bind a row in convert; a tap on a
 * row goes to the OnItemClickListener with its position.
 */
public abstract class RRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected Context context;
    /**
     * Read when the adapter is constructed, so an adapter built before the Application's onCreate
     * holds null here.
     */
    protected MyShopApplication application = MyShopApplication.getInstance();
    protected List<T> datas = new ArrayList<>();
    private final int layoutId;
    protected OnItemClickListener onItemClickListener;

    public RRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, so getItemCount never sees null.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        final RecyclerHolder holder = new RecyclerHolder(view);
        // The listener is set once per holder and reads the position when the tap happens, so it
        // stays correct after the holder is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION comes back when a row is tapped after removal or before layout has
                // placed it. Such taps are ignored.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
