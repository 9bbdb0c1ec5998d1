/*
 * Displays each Conform item as a single row in viewholder_promotion, showing only its
 * getConformName() text in tvName. The constructor passes null as the initial data.
 */
package net.selrozo.b2b2c.android.adapter;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Conform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class PromotionAdapter extends BaseQuickAdapter<Conform, BaseViewHolder>  {

    public PromotionAdapter() {
        super(R.layout.viewholder_promotion, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, Conform item) {
        helper.setText(R.id.tvName, item.getConformName());
    }
}
