package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;

/**
 * 搜索关键字标签
 */
public class FlowTagAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mItems = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flow_tag_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTag)).setText(mItems.get(position));
        return convertView;
    }
}
