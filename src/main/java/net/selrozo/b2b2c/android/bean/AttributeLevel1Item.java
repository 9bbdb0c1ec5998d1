/*
 * Child row under an AttributeLevel0Item, holding one attribute value with ids that link it to its
 * parent and first-level row, plus a child count.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.adapter.AttributeExpandableItemAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class AttributeLevel1Item implements MultiItemEntity {
    public int attributeValueId;        //属性值ID
    public String attributeValueName;   //属性值名称
    public int parentId;                //属性ID
    public int firstId;                 //第一级ID
    public int size;                    //子项个数

    /**
     * The argument order differs from the field order: size, firstId and parentId come before the
     * value id. Swapping two int arguments still compiles.
     */
    public AttributeLevel1Item( int size,
                               int firstId, int parentId,
                               int attributeValueId,
                               String attributeValueName) {
        this.attributeValueId = attributeValueId;
        this.attributeValueName = attributeValueName;
        this.size = size;
        this.firstId = firstId;
        this.parentId = parentId;
    }

    @Override
    public int getItemType() {
        // Returns the adapter's level-1 constant, so the row is drawn as a child.
        return AttributeExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
