/*
 * Lists goods variants as check boxes labeled with each variant's spec text, and checks only the
 * variant whose goods id equals the id last passed to setId.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.CheckBox;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class GoodsDetailSpecAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Defaults to 0 until setId is called, so before then no box is checked unless a variant has
     * goods id 0.
     */
    private int goodsId;
    public GoodsDetailSpecAdapter() {
        super(R.layout.viewholder_goods_detail_spec, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.cb, item.getGoodsSpecs());
        CheckBox cb = helper.getView(R.id.cb);
        // Both branches set the checked state, so a recycled check box never keeps the previous
        // row's check.
        if (goodsId == item.getGoodsId()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }

    /**
     * 选中某项规格
     */
    public void setId(int goodsId) {
        this.goodsId = goodsId;
        // Rebinds every row, so the old selection is unchecked and the new one is checked.
        notifyDataSetChanged();
    }
}
