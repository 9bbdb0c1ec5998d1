/*
 * Renders each refundable code of a virtual order as a row with its goods code and a checkbox.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.CheckBox;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.VirtualOrdersGoodsCodeSelectedBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * The codes of a virtual goods that can be refunded; a tap on a row toggles it (through the
 * screen's item click listener) and the box shows whether it is chosen.
 */
public class VirtualRefundAdapter extends RRecyclerAdapter<VirtualOrdersGoodsCodeSelectedBean> {

    public VirtualRefundAdapter(Context context) {
        super(context, R.layout.recyclerview_virtual_refund_item);
    }

    @Override
    public void convert(RecyclerHolder holder, VirtualOrdersGoodsCodeSelectedBean item, int position) {
        // Both views are set from the bean on every bind. The checkbox therefore follows the
        // bean's selected flag rather than its own clicks, and a recycled row can't keep another
        // code's tick.
        holder.setText(R.id.tvCode, item.getVirtualOrdersGoodsCode().getGoodsCode());
        ((CheckBox) holder.getView(R.id.cbSelect)).setChecked(item.isSelected());
    }
}
