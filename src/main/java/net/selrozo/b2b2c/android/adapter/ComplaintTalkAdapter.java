/*
 * Binds each complaint talk entry to a row, showing its time, its role in square brackets and its
 * content.
 */
package net.selrozo.b2b2c.android.adapter;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.TalkBean;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class ComplaintTalkAdapter extends BaseQuickAdapter<TalkBean, BaseViewHolder> {

    public ComplaintTalkAdapter() {
        super(R.layout.viewholder_comlplaint_talk, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, TalkBean item) {
        // The role is wrapped as "[" + role + "]", so a role "Seller" shows as "[Seller]".
        helper.setText(R.id.tvTime, item.getTalkTime())
                .setText(R.id.tvRole, "[" + item.getTalkRole() + "]")
                .setText(R.id.tvContent, item.getTalkContent());

    }
}
