/*
 * Lists delivery time options, showing each option's name with a selected or unselected mark, and
 * reports a tap on a row to the inherited item-click listener with that row's position.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class DeliverTimeAdapter extends RRecyclerAdapter<ShipTimeTypeSelectedBean> {

    public DeliverTimeAdapter(Context context) {
        super(context, R.layout.item_delivery_time_list);
    }

    @Override
    public void convert(RecyclerHolder holder, ShipTimeTypeSelectedBean shipTimeTypeSelectedBean, final int position) {
        holder.setText(R.id.tvDeliveryTime, shipTimeTypeSelectedBean.getShipTimeTypeBean().getName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the listener is looked up on
                // each tap, so one set after binding is still called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The mark only mirrors the bean's flag; a tap does not change it here.
        if (shipTimeTypeSelectedBean.isSelected()) {
            holder.setImageResource(R.id.ivSelect, R.drawable.register_t);
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.register_f);
        }
    }
}
