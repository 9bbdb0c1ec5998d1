/*
 * Shows a three-level filter list: level-0 rows show an attribute name, level-1 rows show a group
 * name and can expand or collapse their sub-items, and level-2 rows are check boxes. Check state
 * is kept in mCheckStates by hierarchyId, not in the views, so it survives recycling. Checking an
 * id above 1000000 records it in both arrays and unchecks the later sub-items of the row's group
 * through clearSelect. Checking any other id unchecks its firstId through clearOne. setHistory
 * fills both arrays from saved selections.
 */
package net.selrozo.b2b2c.android.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HierarchyLevel0Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel1Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel2Item;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseMultiItemQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class HierarchyExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Checked flag per level-2 hierarchyId; binding reads it with a default of false, so an id
     * that was never stored shows unchecked.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Ids above 1000000 that were checked; clearOne searches only these keys, so an id missing
     * here is never cleared by it.
     */
    private SparseBooleanArray mOneCheckStates = new SparseBooleanArray();


    public HierarchyExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert switches on the same view types, so each constant here picks both the layout and
        // the cast applied to the item.
        addItemType(TYPE_LEVEL_0, R.layout.viewholder_special_select_head2);
        addItemType(TYPE_LEVEL_1, R.layout.viewholder_special_select_head3);
        addItemType(TYPE_LEVEL_2, R.layout.viewholder_special_select);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final HierarchyLevel0Item lv0 = (HierarchyLevel0Item) item;
                helper.setText(R.id.tvTitle, lv0.attributeName);
                break;
            case TYPE_LEVEL_1:

                final HierarchyLevel1Item lv1 = (HierarchyLevel1Item) item;
                helper.setText(R.id.tvTitle, lv1.hierarchyName);
                // The more control and the tap toggle only work for groups with more than six
                // sub-items: with 7 the control shows, and with 6 it is hidden and taps do
                // nothing.
                helper.setVisible(R.id.clMore, lv1.getSubItems().size() > 6);
                helper.setText(R.id.tvType, lv1.isExpanded() ? mContext.getString(R.string.shopSelect5) : mContext.getString(R.string.shopSelect4));
                helper.setImageResource(R.id.ivMore, lv1.isExpanded() ? R.drawable.select_close : R.drawable.select_more);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing other
                        // groups shifts positions after this row was bound.
                        final int pos = helper.getAdapterPosition();
                        if (lv1.getSubItems().size() > 6) {
                            if (lv1.isExpanded()) {
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final HierarchyLevel2Item lv2 = (HierarchyLevel2Item) item;
                helper.setText(R.id.cb, lv2.hierarchyName).addOnClickListener(R.id.cb);
                final CheckBox checkBox = helper.getView(R.id.cb);
                // The listener is removed before the stored state is applied, so the setChecked
                // call on a recycled box cannot fire the previous row's listener.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            if (lv2.hierarchyId > 1000000) {
                                // RecyclerView throws IllegalStateException if
                                // notifyDataSetChanged runs while it computes layout, so a change
                                // that arrives during a bind is posted to run after the layout
                                // pass.
                                if (getRecyclerView().isComputingLayout()) {
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCheckStates.put(lv2.hierarchyId, true);
                                            mOneCheckStates.put(lv2.hierarchyId, true);
                                            checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                                            clearSelect(helper.getLayoutPosition(), helper.getLayoutPosition() + lv2.size);
                                        }
                                    });
                                }else {
                                    mCheckStates.put(lv2.hierarchyId, true);
                                    mOneCheckStates.put(lv2.hierarchyId, true);
                                    checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                                    clearSelect(helper.getLayoutPosition(), helper.getLayoutPosition() + lv2.size);
                                }

                            } else {
                                if (getRecyclerView().isComputingLayout()) {
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCheckStates.put(lv2.hierarchyId, true);
                                            checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                                            clearOne(lv2.firstId);
                                        }
                                    });
                                }else {
                                    mCheckStates.put(lv2.hierarchyId, true);
                                    checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                                    clearOne(lv2.firstId);
                                }

                            }
                        } else {
                            mCheckStates.put(lv2.hierarchyId, false);
                            checkBox.setChecked(mCheckStates.get(lv2.hierarchyId, false));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Looks for a key equal to firstId; on a match it stores false in both arrays and refreshes
     * the list. If firstId was never recorded in mOneCheckStates, nothing changes.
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

    /**
     * begin is the layout position of the checked row, and the item at begin - 1 must be a
     * HierarchyLevel1Item or the cast throws. Sub-items from index 1 on are unchecked and index 0
     * keeps its state. Example: with sub-items A, B and C, B and C become false and A is
     * untouched.
     */
    public void clearSelect(int begin, int end) {
        HierarchyLevel1Item level1Item = (HierarchyLevel1Item) mData.get(begin - 1);
        List<HierarchyLevel2Item> subItems = level1Item.getSubItems();
        for (int i = 1; i < subItems.size(); i++) {
            // Only ids that already have an entry are updated, so ids that were never checked are
            // not added.
            for (int j = 0; j < mCheckStates.size(); j++) {
                if (mCheckStates.keyAt(j) == subItems.get(i).hierarchyId) {
                    mCheckStates.put(mCheckStates.keyAt(j), false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every value under every key as checked, and values above 1000000 are also recorded in
     * mOneCheckStates. Existing entries are never reset, so two calls merge both selections.
     */
    public void setHistory(LinkedMultiValueMap<Integer, Integer> selectHierarchyList) {
        for (Integer i : selectHierarchyList.keySet()) {
            for (Integer v : selectHierarchyList.getValues(i)) {
                mCheckStates.put(v, true);
                if (v > 1000000) {
                    mOneCheckStates.put(v, true);
                }
            }
        }
        notifyDataSetChanged();
    }
}
