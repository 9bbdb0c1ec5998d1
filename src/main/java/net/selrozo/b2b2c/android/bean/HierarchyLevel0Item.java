/*
 * Outermost row of a three-level expandable list, holding an attribute id and name.
 * AbstractExpandableItem manages its HierarchyLevel1Item children.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.HierarchyExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.AbstractExpandableItem;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class HierarchyLevel0Item extends AbstractExpandableItem<HierarchyLevel1Item> implements MultiItemEntity {

    public int attributeId;
    public String attributeName;

    public HierarchyLevel0Item(int attributeId, String attributeName) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
    }

    @Override
    public int getLevel() {
        // Level 0 puts this row above HierarchyLevel1Item, which reports level 1.
        return 0;
    }

    @Override
    public int getItemType() {

        // The adapter's level-0 constant decides how this row is drawn.
        return HierarchyExpandableItemAdapter.TYPE_LEVEL_0;
    }

}
