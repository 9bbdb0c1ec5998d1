/*
 * Binds one flash-sale goods row: the name, the seckill price as the sale figure, the regular
 * price struck through, and a remote thumbnail.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.SeckillGoodsCommonVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class HomeSeckillAdapter extends BaseQuickAdapter<SeckillGoodsCommonVo,BaseViewHolder>{

    public HomeSeckillAdapter(){
        super(R.layout.recyclerview_home_seckill_item,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, SeckillGoodsCommonVo item) {
        helper.setText(R.id.tvTitle, item.getGoodsName())
                .setText(R.id.tvSale, ShopHelper.getPriceStringUnit(item.getSeckillGoodsPrice()))
                .setText(R.id.tvPrice,ShopHelper.getPriceStringUnit(item.getGoodsPrice()));
        TextView tvGoodsPrice = helper.getView(R.id.tvPrice);
        // The strike-through is set on every bind because the paint belongs to the recycled view.
        // setFlags replaces the paint's flags, so anti-aliasing has to be included again.
        tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LoadImage.loadRemoteImg(mContext, helper.getView(R.id.ivIcon), item.getImageSrc());
    }
}
