/*
 * Top row of a two-level expandable list, holding an attribute id and name; AbstractExpandableItem
 * manages its AttributeLevel1Item children.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.AttributeExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.AbstractExpandableItem;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class AttributeLevel0Item extends AbstractExpandableItem<AttributeLevel1Item> implements MultiItemEntity {

    public int attributeId;
    public String attributeName;

    public AttributeLevel0Item(int attributeId, String attributeName) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the outermost row.
        return 0;
    }

    @Override
    public int getItemType() {

        // The type constant comes from AttributeExpandableItemAdapter, so that adapter picks this
        // row's layout.
        return AttributeExpandableItemAdapter.TYPE_LEVEL_0;
    }

}
