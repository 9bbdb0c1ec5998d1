/*
 * The parent is given layout id 0, and getLayoutId is overridden so every row's layout comes from
 * multiItemSupport by view type. RecyclerView asks getItemViewType for a row and then calls
 * onCreateViewHolder with that type, which inflates the matching layout and tags the row with it.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * RRecyclerAdapter whose rows take their layout from a MultiRecyclerItemSupport. Each row view's
 * tag is its layout id, so convert can tell the layouts apart.
 */
public abstract class MultiItemRecycleAdapter<T> extends RRecyclerAdapter<T> {
    protected MultiRecyclerItemSupport<T> multiItemSupport;

    public MultiItemRecycleAdapter(Context context, MultiRecyclerItemSupport<T> multiItemSupport) {
        // The 0 is never inflated, because getLayoutId below replaces the parent's fixed layout.
        super(context, 0);
        this.multiItemSupport = multiItemSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemSupport.getItemViewType(position, datas.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return multiItemSupport.getLayoutId(viewType);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerHolder holder = super.onCreateViewHolder(parent, viewType);
        // Holders are recycled only within their view type, so a row keeps its own layout id as
        // its tag for as long as it is reused. That lets convert choose the binding by layout.
        holder.getConvertView().setTag(getLayoutId(viewType));
        return holder;
    }
}
