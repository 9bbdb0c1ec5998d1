/*
 * Binds delivery time options like the list adapter, showing each option's name and a selected or
 * unselected mark from its flag, with no tap handling in the binding.
 */
package net.selrozo.b2b2c.android.adapter;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class DeliverTimeFragmentAdapter extends BaseQuickAdapter<ShipTimeTypeSelectedBean, BaseViewHolder> {

    public DeliverTimeFragmentAdapter() {
        super(R.layout.item_delivery_time_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipTimeTypeSelectedBean shipTimeTypeSelectedBean) {
        helper.setText(R.id.tvDeliveryTime, shipTimeTypeSelectedBean.getShipTimeTypeBean().getName());
        // One of the two images is set on every bind, so a reused row never keeps the previous
        // option's mark.
        if (shipTimeTypeSelectedBean.isSelected()) {
            helper.setImageResource(R.id.ivSelect, R.drawable.register_t);
        } else {
            helper.setImageResource(R.id.ivSelect, R.drawable.register_f);
        }
    }
}
