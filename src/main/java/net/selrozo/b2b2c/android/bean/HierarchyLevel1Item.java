/*
 * Middle row of the three-level list. It is expandable, has HierarchyLevel2Item children and
 * carries a hierarchy id and name.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.HierarchyExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.AbstractExpandableItem;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class HierarchyLevel1Item extends AbstractExpandableItem<HierarchyLevel2Item> implements MultiItemEntity {
    public int hierarchyId;
    public String hierarchyName;     //属性值名称

    public HierarchyLevel1Item(int hierarchyId, String hierarchyName) {
        this.hierarchyId = hierarchyId;
        this.hierarchyName = hierarchyName;
    }

    @Override
    public int getItemType() {
        // The adapter type and the level below both mark this row as the middle tier.
        return HierarchyExpandableItemAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        // Level 1 sits between the level-0 parent and the leaf rows beneath it.
        return  1;
    }
}
