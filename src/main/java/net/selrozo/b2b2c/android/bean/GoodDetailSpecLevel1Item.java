/*
 * Child row for a spec list, holding one attribute value, its parent attribute id, a first-level
 * id and a total count.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class GoodDetailSpecLevel1Item implements MultiItemEntity {
    public int attributeValueId;        //属性值ID
    public String attributeValueName;   //属性值名称
    public int parentId;                //属性ID
    public int size;                    //属性值总数目

    /**
     * size and firstId come before parentId.
     */
    public GoodDetailSpecLevel1Item(int size, int firstId,
                                    int parentId,
                                    int attributeValueId,
                                    String attributeValueName) {
        this.attributeValueId = attributeValueId;
        this.attributeValueName = attributeValueName;
        this.size = size;
        this.firstId = firstId;
        this.parentId = parentId;
    }

    /**
     * Declared after the constructor, yet still an ordinary instance field that the constructor
     * sets.
     */
    public int firstId;

    @Override
    public int getItemType() {
        // Returns the literal 1 instead of an adapter constant, so it has to match the type value
        // the list adapter uses for child rows.
        return 1;
    }
}
