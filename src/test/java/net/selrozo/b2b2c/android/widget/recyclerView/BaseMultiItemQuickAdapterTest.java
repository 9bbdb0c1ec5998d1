/*
 * Tests the multi-type expandable adapter with the filter's attribute and hierarchy items. A small
 * FilterAdapter maps item types 0, 1 and 2 to platform list layouts. The first two tests expand
 * and collapse groups and read the flat item list by position. The last binds the adapter to a
 * MyRecyclerView, lays it out at a fixed size and checks each row's layout and child clicks.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.AttributeLevel0Item;
import net.selrozo.b2b2c.android.bean.AttributeLevel1Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel0Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel1Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel2Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The filter lists (Attribute/HierarchyExpandableItemAdapter in SpecializedSelectActivity):
 * expandAll opens every group, a header tap collapses a group to its first showCount values and
 * expands it again; each row type gets the layout added for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMultiItemQuickAdapterTest {
    /**
     * Type 0 gets a one-line layout with only text1, types 1 and 2 a two-line layout with text1
     * and text2, so a row's type shows in whether text2 exists. convert is empty because the first
     * two tests only count and read items.
     */
    static class FilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        FilterAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_2);
            addItemType(2, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        }
    }

    /**
     * A group with showCount 6 whose values are numbered id times 100 plus index: group 1 with 8
     * values holds ids 100 to 107.
     */
    private static AttributeLevel0Item group(int id, int values) {
        AttributeLevel0Item group = new AttributeLevel0Item(id, "g" + id);
        group.setShowCount(6);
        for (int v = 0; v < values; v++) {
            group.addSubItem(new AttributeLevel1Item(values, id, id, id * 100 + v, "v" + v));
        }
        return group;
    }

    @Test
    public void headerTapCollapsesToShowCountAndExpandsAgain() {
        List<MultiItemEntity> data = new ArrayList<>();
        AttributeLevel0Item big = group(1, 8);
        AttributeLevel0Item small = group(2, 3);
        data.add(big);
        data.add(small);
        FilterAdapter adapter = new FilterAdapter(data);

        // Fully expanded: big at 0, its eight values at 1 to 8, small at 9 and small's three
        // values after it.
        adapter.expandAll();
        assertEquals(2 + 8 + 3, adapter.getCount());
        assertTrue(big.isExpanded());
        assertEquals(small, adapter.getItem(9));

        // Collapsing big keeps its first showCount values, so 8 - 6 = 2 rows are removed and
        // returned; values 100 to 105 stay at 1 to 6 and small moves to 7, while big reports not
        // expanded.
        assertEquals(2, adapter.collapse(0, false));
        assertFalse(big.isExpanded());
        assertEquals(2 + 6 + 3, adapter.getCount());
        assertEquals(105, ((AttributeLevel1Item) adapter.getItem(6)).attributeValueId);
        assertEquals(small, adapter.getItem(7));

        // Expanding restores the two hidden values, 106 and 107 at 7 and 8, and returns 2;
        // expanding an open group adds nothing and returns 0.
        assertEquals(2, adapter.expand(0, false));
        assertEquals(107, ((AttributeLevel1Item) adapter.getItem(8)).attributeValueId);
        assertEquals(small, adapter.getItem(9));
        assertEquals(0, adapter.expand(0, false)); // already open
    }

    @Test
    public void nestedGroupsOpenInOrderAndCloseWithTheirChildren() {
        HierarchyLevel0Item top = new HierarchyLevel0Item(1, "top");
        HierarchyLevel1Item a = new HierarchyLevel1Item(10, "a");
        a.addSubItem(new HierarchyLevel2Item(1, 1000001, 11, 10, "a1"));
        HierarchyLevel1Item b = new HierarchyLevel1Item(20, "b");
        b.addSubItem(new HierarchyLevel2Item(2, 1000002, 21, 20, "b1"));
        b.addSubItem(new HierarchyLevel2Item(2, 1000002, 22, 20, "b2"));
        top.addSubItem(a);
        top.addSubItem(b);
        HierarchyLevel0Item empty = new HierarchyLevel0Item(2, "empty");
        List<MultiItemEntity> data = new ArrayList<>();
        data.add(top);
        data.add(empty);
        FilterAdapter adapter = new FilterAdapter(data);

        // expandAll also opens the nested groups a and b, each child right after its parent; empty
        // has no children and stays a single row.
        adapter.expandAll();
        assertEquals(7, adapter.getCount()); // top, a, a1, b, b1, b2, empty
        assertEquals(11, ((HierarchyLevel2Item) adapter.getItem(2)).hierarchyId);
        assertEquals(b, adapter.getItem(3));
        assertEquals(22, ((HierarchyLevel2Item) adapter.getItem(5)).hierarchyId);
        assertEquals(empty, adapter.getItem(6));

        // Collapsing top removes all five descendants, a and b with their children, leaving only
        // top and empty.
        assertEquals(5, adapter.collapse(0, false));
        assertEquals(2, adapter.getCount());
        assertEquals(empty, adapter.getItem(1));
    }

    @Test
    public void eachRowTypeGetsItsLayoutAndChildClicksReportThePosition() {
        // A real activity and RecyclerView, since layouts and child clicks need actual views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRecyclerView rv = new MyRecyclerView(activity);
        activity.setContentView(rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        List<MultiItemEntity> data = new ArrayList<>();
        data.add(group(1, 2));
        // Only type 1 rows, the values, get text and a click listener on text1.
        FilterAdapter adapter = new FilterAdapter(data) {
            @Override
            protected void convert(BaseViewHolder helper, MultiItemEntity item) {
                if (helper.getItemViewType() == 1) {
                    helper.setText(android.R.id.text1, "value").addOnClickListener(android.R.id.text1);
                }
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.expandAll();
        final int[] clicked = {-1};
        adapter.setOnItemChildClickListener(new net.selrozo.b2b2c.android.widget.recyclerView.adapter
                .BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter a,
                                         View view, int position) {
                clicked[0] = position;
            }
        });
        RecyclerView list = (RecyclerView) rv.getRecycler();
        // An explicit 480 by 800 measure and layout makes the list create and bind its view
        // holders at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // group(1, 2) lists the header at 0 and values at 1 and 2; the header lacks text2, so it
        // got the type 0 layout, while the value row has it.
        BaseViewHolder header = rv.findViewHolderForLayoutPosition(0);
        BaseViewHolder value = rv.findViewHolderForLayoutPosition(2);
        assertNull(header.getView(android.R.id.text2));
        assertNotNull(value.getView(android.R.id.text2));
        // Clicking the registered child view reports its row's position, 2, to the child click
        // listener.
        value.getView(android.R.id.text1).performClick();
        assertEquals(2, clicked[0]);
    }
}
