package net.selrozo.b2b2c.android.ui.order;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * The goods rows the order and after-sale screens show: picture, name, specs, price and quantity.
 */
class OrderGoodsViews {

    static void show(Context context, LinearLayout llGoods, List<OrdersGoodsVo> goodsList) {
        llGoods.removeAllViews();
        if (goodsList == null) {
            return;
        }
        for (OrdersGoodsVo goods : goodsList) {
            AddViewHolder holder = new AddViewHolder(context, R.layout.recyclerview_refund_good_item);
            holder.setImage(R.id.ivGoodPic, goods.getImageSrc())
                    .setText(R.id.tvGoodName, goods.getGoodsName())
                    .setText(R.id.tvGoodsSPec, goods.getGoodsFullSpecs())
                    .setText(R.id.tvGoodPrice, ShopHelper.getPriceStringUnit(goods.getGoodsPrice()))
                    .setText(R.id.tvGoodsNum, "×" + goods.getBuyNum());
            llGoods.addView(holder.getCustomView());
        }
    }
}
