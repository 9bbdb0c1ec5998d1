/*
 * Binds refund or return records to RecyclerView rows and handles the actions each row offers.
 * convert fills in the state, time, amount and a details label, then rebuilds the goods list
 * through bindGoods. It wires three clicks: the whole row opens the details screen, tvGoodSend
 * opens the return-shipping form, and tvCancel asks for confirmation before posting a cancel
 * request. The flag field, set through setFlag, chooses between the refund and return variants of
 * the label, the details screen and the cancel endpoint. A successful cancel is announced by
 * posting an EventObj on EventBus, not by changing the adapter's data.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TabStopSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.NewDeleteDialog;
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderReturnGoodSendActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class OrderRefundAndReturnListAdapter extends RRecyclerAdapter<RefundItemVo> {

    /**
     * Compared with "refund" in convert and in the cancel handler; any other value selects the
     * return variant. It must be set through setFlag before rows are bound, because convert calls
     * equals on it.
     */
    private String flag;
    /**
     * Read once from the good_num string resource and put in front of the buy count of each goods
     * row.
     */
    private String goodNumPrefix;

    public OrderRefundAndReturnListAdapter(Context context) {
        super(context, R.layout.recyclerview_refund_list_item);
        goodNumPrefix = context.getResources().getString(R.string.good_num);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void convert(RecyclerHolder holder, final RefundItemVo refundItemVo, int position) {

        // tvRefundDetails gets one of two string resources, chosen by whether flag equals
        // "refund".
        holder.setText(R.id.tvRefundState, refundItemVo.getCurrentStateText())
        .setText(R.id.tvTime, refundItemVo.getAddTime())
        .setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(refundItemVo.getRefundAmount()))
        .setText(R.id.tvRefundDetails, flag.equals("refund") ? context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter1) : context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter2));

        LinearLayout llGoods = holder.getView(R.id.llGoods);
        bindGoods(llGoods, refundItemVo);

        // The listener captures this row's refundItemVo and is replaced on every bind, so a
        // recycled view opens the record it currently shows. flag is read at click time, so a
        // later setFlag changes which details variant opens.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //了解详情
                Intent intent = new Intent(context, OrderRefundAndReturnDetailsActivity.class);
                intent.putExtra("refundId", refundItemVo.getRefundId());
                intent.putExtra("flag", flag);
                context.startActivity(intent);
            }
        });

        // Visibility and listeners are set on every bind, because a recycled holder keeps whatever
        // the previous row left. The send-goods button shows only when getShowMemberReturnShip()
        // returns exactly 1.
        holder.setVisible(R.id.tvGoodSend, refundItemVo.getShowMemberReturnShip()==1);
        holder.setOnClickListener(R.id.tvGoodSend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //填写物流信息
                Intent intent = new Intent(context, OrderReturnGoodSendActivity.class);
                intent.putExtra("refundId", refundItemVo.getRefundId());
                context.startActivity(intent);
            }
        });

        // The same rule applies to cancelling: the button is shown only when
        // getEnableMemberCancel() is 1.
        holder.setVisible(R.id.tvCancel, refundItemVo.getEnableMemberCancel() == 1);
        holder.setOnClickListener(R.id.tvCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NewDeleteDialog dialog = new NewDeleteDialog(context);
                dialog.show();
                dialog.setContent(context.getResources().getString(R.string.cancel_refund_hint));
                // The left button confirms: it picks the refund or return cancel URL from flag,
                // sends the request and closes the dialog without waiting for the response. The
                // right button only dismisses.
                dialog.setOnLeftListener(new NewDeleteDialog.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        String url;
                        if (flag.equals("refund")) {
                            url = "https://shop.example/api/member/refund/cancel";
                        } else {
                            url = "https://shop.example/api/member/return/cancel";
                        }
                        requestOrderRefundCancel(refundItemVo.getRefundId(), url);
                        dialog.dismiss();
                    }
                });
                dialog.setOnRightListener(new NewDeleteDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Clears llGoods and inflates one recyclerview_refund_good_item view per goods entry. Clearing
     * first keeps goods from a previously bound record out of a recycled row, and an empty goods
     * list leaves the container empty. Each price goes through ShopHelper.getPriceStringUnit. The
     * count text is goodNumPrefix followed directly by getBuyNum() with no separator.
     */
    private void bindGoods(LinearLayout llGoods, RefundItemVo refundItemVo) {
        llGoods.removeAllViews();
        for (OrdersGoodsVo ordersGoodsVo : refundItemVo.getOrdersGoodsVoList()) {
            AddViewHolder addViewHolder = new AddViewHolder(context, R.layout.recyclerview_refund_good_item);

            addViewHolder.setImageRound(R.id.ivGoodPic, ordersGoodsVo.getImageSrc(), 5)
            .setText(R.id.tvGoodName, ordersGoodsVo.getGoodsName())
            .setText(R.id.tvGoodsNum, goodNumPrefix + ordersGoodsVo.getBuyNum())
            .setText(R.id.tvGoodPrice, ShopHelper.getPriceStringUnit(ordersGoodsVo.getGoodsPrice()))
            .setText(R.id.tvGoodsSPec, ordersGoodsVo.getGoodsFullSpecs());

            llGoods.addView(addViewHolder.getCustomView());
        }
    }


    private SpannableString getPriceString(BigDecimal price) {
        String priceStr = context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter6) + ShopHelper.getPriceStringUnit(price);
        int position = priceStr.indexOf(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter7));
        SpannableString sp = new SpannableString(priceStr);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_name), 0, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_num), position + 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    private SpannableString getPriceString(BigDecimal price, int buyNum, String unit) {
        String priceStr = context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter8) + ShopHelper.getPriceStringUnit(price);
        int positionS = priceStr.indexOf(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter9));
        String numStr = "\n" + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter10) + buyNum + unit;
        String str = priceStr + numStr;
        int positionSS = str.lastIndexOf(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter11));

        SpannableString sp = new SpannableString(str);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_name), 0, positionS + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_num), positionS + 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_name), priceStr.length(), positionSS + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_num), positionSS + 1, str.length() - unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(context, R.style.refund_money_name), str.length() - unit.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TabStopSpan.Standard(priceStr.length()), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return sp;
    }


    /**
     * Sends token and refundId as parameters through OkHttpUtil.postAsyn; refundId is turned into
     * text by string concatenation, so 42 becomes "42". When the callback's response method runs,
     * an ORDERREFUNDSENDDELAY event is posted on EventBus for any subscriber. Nothing in this
     * adapter removes the row itself.
     */
    private void requestOrderRefundCancel(int refundId, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("refundId", refundId + "");
        OkHttpUtil.postAsyn(this.context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                EventBus.getDefault().post(new EventObj(EventObj.ORDERREFUNDSENDDELAY));
            }
        }, params);


    }

}
