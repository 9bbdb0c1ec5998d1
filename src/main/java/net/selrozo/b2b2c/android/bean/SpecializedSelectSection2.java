/*
 * Builds rows for a sectioned list: the boolean and String constructor makes a header row with a
 * title, the other a content row holding a whole list of Hierarchies.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.widget.recyclerView.SectionEntity;

import java.util.List;

/**
 * A row of the hierarchy section list: a header with its title, or the hierarchies under it.
 */
public class SpecializedSelectSection2 extends SectionEntity<List<Hierarchies>> {

    public SpecializedSelectSection2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpecializedSelectSection2(List<Hierarchies> hierarchies) {
        super(hierarchies);
    }
}
