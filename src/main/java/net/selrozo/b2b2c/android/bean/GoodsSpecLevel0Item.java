/*
 * Top row of the goods spec list with no data fields of its own. AbstractExpandableItem holds its
 * GoodsSpecLeve1Item children, and the row reports level 0 with the adapter's level-0 type.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.GoodsSpecExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.AbstractExpandableItem;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class GoodsSpecLevel0Item extends AbstractExpandableItem<GoodsSpecLeve1Item> implements MultiItemEntity {

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {

        return GoodsSpecExpandableItemAdapter.TYPE_LEVEL_0;
    }

}
