/*
 * Shows goods spec values as check boxes grouped by spec. Level-0 items render with an empty
 * layout, and level-1 items render as check boxes labeled with a spec value name. Checked state
 * lives in mCheckStates, keyed by spec value id rather than by position, so it survives recycling
 * and rebinds. setSelect seeds the map from a goods' comma-separated spec value ids. A user tap
 * then clears every id in the tapped value's group, marks the tapped one and rebinds all rows,
 * leaving one choice in that group.
 */
package net.selrozo.b2b2c.android.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsSpecLeve1Item;
import net.selrozo.b2b2c.android.bean.SpecJsonVo;
import net.selrozo.b2b2c.android.bean.SpecValueListVo;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseMultiItemQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

/**
 * @代码描述 多级展开适配器
 */
public class GoodsSpecExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Maps a spec value id to its checked state; ids that were never put read as false.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private int lastId = -1;
    private int lastgroupId = -1;

    public GoodsSpecExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Level-0 entries use an empty layout, and convert does nothing for them.
        addItemType(TYPE_LEVEL_0,R.layout.layout_empty);
        addItemType(TYPE_LEVEL_1,R.layout.viewholder_goods_detail_spec);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_0:
                break;
            case TYPE_LEVEL_1:
                final GoodsSpecLeve1Item lv1 = (GoodsSpecLeve1Item) item;

                helper.setText(R.id.cb, lv1.specValueName).addOnClickListener(R.id.cb);

                final CheckBox checkBox = helper.getView(R.id.cb);
                // The listener is detached first so the setChecked call below cannot run the
                // handler left by a recycled row's previous item.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheckStates.get(lv1.specValueId, false));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed filters out programmatic changes, so only a user touch updates
                        // the states. isChecked is ignored: tapping a box that is already checked
                        // marks it true again and re-checks it, so a value cannot be deselected by
                        // tapping.
                        if(buttonView.isPressed()) {
                            // Calling notifyDataSetChanged while the RecyclerView computes layout
                            // throws IllegalStateException, so the update is posted to run after
                            // the layout pass.
                            if(getRecyclerView().isComputingLayout()) {
                                getRecyclerView().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCheckStates.put(lv1.specValueId, true);
                                        checkBox.setChecked(mCheckStates.get(lv1.specValueId, false));
                                        clearOne(lv1.list,lv1.specValueId);

                                    }
                                });
                            } else {
                                mCheckStates.put(lv1.specValueId, true);
                                checkBox.setChecked(mCheckStates.get(lv1.specValueId, false));
                                clearOne(lv1.list,lv1.specValueId);

                            }

                        }
                    }
                });


                break;
        }
    }
    /**
     * Clears every value id of the group, then sets the chosen one. For example, a group of ids 3,
     * 5 and 7 with 5 tapped leaves 3 false, 5 true and 7 false. The full rebind then redraws all
     * boxes from the map.
     */
    private void clearOne(List<SpecValueListVo> list, int specValueId) {
        for (int i = 0; i < list.size(); i++) {
            mCheckStates.put(list.get(i).getSpecValueId(), false);
        }
        mCheckStates.put(specValueId, true);
        notifyDataSetChanged();
    }
    /**
     * Expects the goods' comma-separated ids to follow the order of the spec groups, with entry i
     * matching group i, and to hold at least as many numeric entries as there are groups. For
     * example, "12,34" marks value 12 in group 0 and value 34 in group 1. An id with no match in
     * its group marks nothing.
     */
    public void setSelect(GoodDetailVo data, Goods goods) {
        List<SpecJsonVo> specJson = data.getSpecJson();
        if (specJson.size() > 0) {
            String[] split = goods.getSpecValueIds().split(",");
            for (int i = 0; i < specJson.size(); i++) {
                List<SpecValueListVo> specValueListVos = specJson.get(i).getSpecValueList();
                for (int j = 0; j < specValueListVos.size(); j++) {
                    if (specValueListVos.get(j).getSpecValueId() == Integer.parseInt(split[i])) {
                        mCheckStates.put(specValueListVos.get(j).getSpecValueId(), true);
                    }
                }
            }
        } else {
            // With no spec groups, only key -1 is marked true.
            mCheckStates.put(-1, true);
        }
        notifyDataSetChanged();
    }


}
