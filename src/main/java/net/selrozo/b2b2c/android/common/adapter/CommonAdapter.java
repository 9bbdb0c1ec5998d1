/*
 * getView gets its row from ViewHolder.get, which inflates layoutId the first time and otherwise
 * reuses the holder stored in a recycled row's tag. It then records the position and calls convert
 * to bind the item. setDatas swaps the list and redraws all rows.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of one row layout: subclasses bind a row in convert; position holds the
 * position of the row being converted.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    /**
     * Updated just before each convert call, so it matches the row only during that call. A click
     * listener created in convert that reads this field later sees whichever row was converted
     * last.
     */
    protected int position;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        // A null list is replaced by an empty one so getCount and getItem never see null. A list
        // that is passed in is kept by reference, not copied.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        this.position = position;
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t);
}
