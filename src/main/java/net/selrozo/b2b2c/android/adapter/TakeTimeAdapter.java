/*
 * Lists the take times a chain store offers at checkout. Each row shows the option's title and a
 * tick image chosen from the wrapping bean's selected flag. The adapter only renders the flag;
 * changing it and rebinding are up to the list's owner.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTimeSelectedBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 门店自提时间
 */
public class TakeTimeAdapter extends RRecyclerAdapter<BuyChainTakeTimeSelectedBean> {

    public TakeTimeAdapter(Context context) {
        super(context, R.layout.item_take_time);
    }

    @Override
    public void convert(RecyclerHolder holder, BuyChainTakeTimeSelectedBean bean, int position) {
        holder.setText(R.id.tvTakeTime, bean.getBuyChainTakeTime().getTitle())
                .setImageResource(R.id.ivSelect, bean.isSelected() ? R.drawable.register_t : R.drawable.register_f);
    }
}
