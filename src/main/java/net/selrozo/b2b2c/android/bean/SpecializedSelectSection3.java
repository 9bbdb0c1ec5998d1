/*
 * Builds rows for a sectioned list: the boolean and String constructor makes a header row with a
 * title, the other a content row holding one HierarchiesNext.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.widget.recyclerView.SectionEntity;

/**
 * A row of a hierarchy's section list: a header with the hierarchy name, or one next-level hierarchy.
 */
public class SpecializedSelectSection3 extends SectionEntity<HierarchiesNext> {

    public SpecializedSelectSection3(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpecializedSelectSection3(HierarchiesNext hierarchiesNext) {
        super(hierarchiesNext);
    }
}
