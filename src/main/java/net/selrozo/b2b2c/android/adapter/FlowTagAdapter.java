/*
 * Shows search keyword tags, one flow_tag_item per string, with the keyword in tvTag.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

/**
 * 搜索关键字标签
 */
public class FlowTagAdapter extends CommonAdapter<String> {

    public FlowTagAdapter(Context context) {
        super(context, R.layout.flow_tag_item);
    }

    /**
     * Gives the base adapter a copy, so later changes to the caller's list don't reach the adapter
     * unnoticed. A null list is passed on as null.
     */
    public void setItems(List<String> items) {
        setDatas(items == null ? null : new ArrayList<>(items));
    }

    @Override
    public void convert(ViewHolder holder, String tag) {
        holder.setText(R.id.tvTag, tag);
    }
}
