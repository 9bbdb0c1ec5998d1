/*
 * Child row of the goods spec expandable list, holding one spec value's id and name, the parent
 * spec id and a caller-supplied SpecValueListVo list.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.GoodsSpecExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class GoodsSpecLeve1Item implements MultiItemEntity {
    public int parentId;                // 商品规格id
    public List<SpecValueListVo> list;
    public int specValueId;
    public String specValueName;

    /**
     * parentId is the first argument but is assigned last. The list is stored as the given
     * reference, not copied.
     */
    public GoodsSpecLeve1Item(int parentId,
                              List<SpecValueListVo> list, int specValueId,
                              String specValueName) {
        this.list = list;
        this.specValueId = specValueId;
        this.specValueName = specValueName;
        this.parentId = parentId;
    }

    @Override
    public int getItemType() {
        // The adapter's level-1 constant selects the child-row layout.
        return GoodsSpecExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
