/*
 * Leaf row of the three-level list. It does not extend AbstractExpandableItem, so it has no
 * children. It holds an id, a name, a parent id, a top-level id and a count.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.HierarchyExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class HierarchyLevel2Item implements MultiItemEntity {
    public int hierarchyId;        //属性值ID
    public String hierarchyName;   //属性值名称
    public int parentId;
    public int firstId;                 //第level=0级ID
    public int size;                    //子项个数

    /**
     * hierarchyId comes before parentId here, the reverse of AttributeLevel1Item, and passing two
     * int arguments in the wrong order still compiles.
     */
    public HierarchyLevel2Item(int size, int firstId,
                            int hierarchyId, int parentId,
                            String hierarchyName) {
        this.hierarchyId = hierarchyId;
        this.hierarchyName = hierarchyName;
        this.size = size;
        this.firstId = firstId;
        this.parentId = parentId;
    }

    @Override
    public int getItemType() {
        return HierarchyExpandableItemAdapter.TYPE_LEVEL_2;
    }
}
