/*
 * Binds delivery-tracking entries to rows of a list built from listview_order_deliver_item. For
 * each row, convert writes the entry text and two date strings derived from the entry time. It
 * then picks the icon, divider visibility and text colour by row position: the first row gets
 * deliver_2 and text_color, every other row gets deliver_1 and edittext_hint, and only the last
 * row hides the line view.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.text.ParseException;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrderDeliverInfoItemBean;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.util.DateUtil;
import net.selrozo.b2b2c.android.util.NoUnderlineSpan;

public class OrderDeliverInfoAdapter extends CommonAdapter<OrderDeliverInfoItemBean> {

    /**
     * Created once per adapter and attached to the entry text of every bound row, instead of being
     * allocated for each row.
     */
    private final NoUnderlineSpan mNoUnderlineSpan;

    public OrderDeliverInfoAdapter(Context context) {
        super(context, R.layout.listview_order_deliver_item);
        mNoUnderlineSpan = new NoUnderlineSpan();
    }

    @Override
    public void convert(ViewHolder holder, final OrderDeliverInfoItemBean orderDeliverInfoItemBean) {
        try {
            holder.setText(R.id.deliverInFoID,orderDeliverInfoItemBean.getContext())
                    .setText(R.id.tvDate1, DateUtil.timeForMonthDay(orderDeliverInfoItemBean.getTime()))
                    .setText(R.id.tvDate2, DateUtil.timeForHourMin(orderDeliverInfoItemBean.getTime()));
            //文本颜色及样式
            TextView tvDeliver = holder.getView(R.id.deliverInFoID);
            // The span is applied only when the TextView already holds Spannable text, and it then
            // covers the text from index 0 to its full length. Plain text is left unstyled.
            if (tvDeliver.getText() instanceof Spannable) {
                Spannable s = (Spannable)tvDeliver.getText();
                s.setSpan(mNoUnderlineSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (ParseException e) {
            // If DateUtil cannot parse the time, both date fields are blanked instead of the row
            // failing. Entry text set before the failing call keeps its value, and the icon and
            // colour styling below still runs because it sits outside the try.
            e.printStackTrace();
            holder.setText(R.id.tvDate1, "").setText(R.id.tvDate2, "");
        }
        // With a single entry, position 0 is also the last row, so the first branch wins and the
        // divider stays visible.
        if(position==0){//最新一条的样式
            holder.setImage(R.id.ivIcon,R.drawable.deliver_2)
                    .setVisible(R.id.line,true)
                    .setTextColor(R.id.deliverInFoID, ContextCompat.getColor(context,R.color.text_color))
                    .setTextColor(R.id.tvDate1, ContextCompat.getColor(context,R.color.text_color))
                    .setTextColor(R.id.tvDate2, ContextCompat.getColor(context,R.color.text_color));
        }else if(position==getCount()-1){//最后一条
            holder.setImage(R.id.ivIcon,R.drawable.deliver_1)
                    .setVisible(R.id.line,false)
                    .setTextColor(R.id.deliverInFoID, ContextCompat.getColor(context,R.color.edittext_hint))
                    .setTextColor(R.id.tvDate1, ContextCompat.getColor(context,R.color.edittext_hint))
                    .setTextColor(R.id.tvDate2, ContextCompat.getColor(context,R.color.edittext_hint));
        }else {
            holder.setImage(R.id.ivIcon,R.drawable.deliver_1)
                    .setVisible(R.id.line,true)
                    .setTextColor(R.id.deliverInFoID, ContextCompat.getColor(context,R.color.edittext_hint))
                    .setTextColor(R.id.tvDate1, ContextCompat.getColor(context,R.color.edittext_hint))
                    .setTextColor(R.id.tvDate2, ContextCompat.getColor(context,R.color.edittext_hint));
        }
    }
}
