/*
 * Builds rows for a sectioned list: the boolean and String constructor makes a header row with a
 * title, the other a content row holding one AttributeValue.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.widget.recyclerView.SectionEntity;

/**
 * A row of the attribute section list: a header with its title, or an attribute value.
 */
public class SpecializedSelectSection extends SectionEntity<AttributeValue> {

    public SpecializedSelectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpecializedSelectSection(AttributeValue attributeValue) {
        super(attributeValue);
    }
}
