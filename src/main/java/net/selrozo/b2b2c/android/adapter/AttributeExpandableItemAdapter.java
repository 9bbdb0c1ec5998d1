/*
 * Drives a two-level attribute filter list in which level-0 rows are group headers that expand or
 * collapse and level-1 rows are checkboxes for attribute values. Checked state lives in
 * mCheckStates, keyed by attribute value id, while mOneCheckStates holds only the checked ids
 * above 1000000. Checking one of those ids unchecks the rest of its group through clearSelect, and
 * checking any other id unchecks the entry named by its firstId through clearOne. setHistory seeds
 * both maps from an earlier selection, and each change ends in notifyDataSetChanged so that
 * convert redraws the checkboxes from the maps.
 */
package net.selrozo.b2b2c.android.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.AttributeLevel0Item;
import net.selrozo.b2b2c.android.bean.AttributeLevel1Item;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseMultiItemQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class AttributeExpandableItemAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Checked state per attribute value id; an id that was never put here reads as unchecked
     * through the false default used in convert.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Holds only ids above 1000000 that have been checked, so clearOne can find them and uncheck
     * them when an ordinary value is chosen.
     */
    private SparseBooleanArray mOneCheckStates = new SparseBooleanArray();

    public AttributeExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.viewholder_special_select_head);
        addItemType(TYPE_LEVEL_1, R.layout.viewholder_special_select);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final AttributeLevel0Item lv0 = (AttributeLevel0Item) item;

                helper.setText(R.id.tvTitle, lv0.attributeName);
                // The more control shows only for groups with more than six values; with six or
                // fewer, the header click below does nothing.
                helper.setVisible(R.id.clMore, lv0.getSubItems().size() > 6);
                helper.setText(R.id.tvType, lv0.isExpanded() ? mContext.getString(R.string.shopSelect5) : mContext.getString(R.string.shopSelect4));
                helper.setImageResource(R.id.ivMore, lv0.isExpanded() ? R.drawable.select_close : R.drawable.select_more);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (lv0.getSubItems().size() > 6) {
                            if (lv0.isExpanded()) {
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final AttributeLevel1Item lv1 = (AttributeLevel1Item) item;
                helper.setText(R.id.cb, lv1.attributeValueName)
                        .addOnClickListener(R.id.cb);
                final CheckBox checkBox = helper.getView(R.id.cb);
                // The listener is removed first so that the recycled checkbox's previous listener,
                // bound to another item, cannot fire while setChecked restores this item's state.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if(isChecked){
                            // Ids above 1000000 go into both maps and then clear the other values
                            // of their group.
                            if(lv1.attributeValueId > 1000000) {
                                // RecyclerView rejects notifyDataSetChanged while it is computing
                                // layout, and that call is reached through clearSelect or
                                // clearOne, so the update is posted to run after the current pass.
                                if(getRecyclerView().isComputingLayout()) {
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCheckStates.put(lv1.attributeValueId, true);
                                            mOneCheckStates.put(lv1.attributeValueId, true);
                                            checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));
                                            clearSelect(helper.getLayoutPosition(), helper.getLayoutPosition() + lv1.size);
                                        }
                                    });
                                }else{
                                    mCheckStates.put(lv1.attributeValueId, true);
                                    mOneCheckStates.put(lv1.attributeValueId, true);
                                    checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));
                                    clearSelect(helper.getLayoutPosition(), helper.getLayoutPosition() + lv1.size);
                                }
                            }else{
                                if(getRecyclerView().isComputingLayout()){
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCheckStates.put(lv1.attributeValueId, true);
                                            checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));
                                            // Unchecks whichever id in mOneCheckStates equals this
                                            // item's firstId, so choosing an ordinary value drops
                                            // that entry.
                                            clearOne(lv1.firstId);
                                        }
                                    });
                                }else{
                                    mCheckStates.put(lv1.attributeValueId, true);
                                    checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));
                                    clearOne(lv1.firstId);
                                }

                            }
                        }else{
                            // Unchecking clears only this id and issues no redraw.
                            mCheckStates.put(lv1.attributeValueId, false);
                            checkBox.setChecked(mCheckStates.get(lv1.attributeValueId, false));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Scans mOneCheckStates for firstId; a match is unchecked in both maps and the list redraws,
     * while no match leaves everything unchanged.
     */
    private void clearOne(int firstId) {
        for (int i = 0; i < mOneCheckStates.size(); i++) {
            if (firstId == mOneCheckStates.keyAt(i)) {
                mOneCheckStates.put(mOneCheckStates.keyAt(i), false);
                mCheckStates.put(mOneCheckStates.keyAt(i), false);
                notifyDataSetChanged();
            }
        }
    }

    //除一级属性开始到位置结束 其他都要清除

    public void clearSelect(int begin, int end) {
        // The row at begin - 1 must be the group header, for example header at position 3 and
        // begin 4 for its first value; any other item type there makes this cast throw
        // ClassCastException.
        AttributeLevel0Item level0Item = (AttributeLevel0Item) mData.get(begin - 1);
        List<AttributeLevel1Item> subItems = level0Item.getSubItems();
        //从1开始 不清除一级选项
        for (int i = 1; i < subItems.size(); i++) {
            for (int j = 0; j < mCheckStates.size(); j++) {
                // Only ids already present in mCheckStates are set to false, so values that were
                // never checked stay absent.
                if (mCheckStates.keyAt(j) == subItems.get(i).attributeValueId) {
                    mCheckStates.put(mCheckStates.keyAt(j), false);
                }
            }
        }
        notifyDataSetChanged();
    }


    //设置已选好的规格
    public void setHistory(LinkedMultiValueMap<Integer, Integer> selectAttributeList) {
        // Every value listed under each key is marked checked, and values above 1000000 also enter
        // mOneCheckStates, the same rule the checkbox listener applies.
        for (Integer i : selectAttributeList.keySet()) {
            for (Integer v : selectAttributeList.getValues(i)) {
                mCheckStates.put(v, true);
                if (v > 1000000) {
                    mOneCheckStates.put(v, true);
                }
            }
        }
        notifyDataSetChanged();
    }

}
