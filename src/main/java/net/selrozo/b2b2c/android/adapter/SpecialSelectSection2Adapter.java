/*
 * Draws a two-level selection list: header rows show a section title, and each item row holds an
 * inner three-column grid. A separate section adapter fills that grid with the item's hierarchies
 * as headers, each followed by its children.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Hierarchies;
import net.selrozo.b2b2c.android.bean.SpecializedSelectSection2;
import net.selrozo.b2b2c.android.bean.SpecializedSelectSection3;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseSectionQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class SpecialSelectSection2Adapter extends BaseSectionQuickAdapter<SpecializedSelectSection2,
    BaseViewHolder> {
  public SpecialSelectSection2Adapter(List<SpecializedSelectSection2> data) {
    super(R.layout.viewholder_special_select2, R.layout.viewholder_special_select_head2, data);
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SpecializedSelectSection2 item) {
    helper.setText(R.id.tvTitle, item.header);
  }

  @Override
  protected void convert(BaseViewHolder helper, SpecializedSelectSection2 item) {
    // item.t must hold a List<Hierarchies>; the cast is unchecked, so a wrong element type fails
    // only when an element is read.
    List<Hierarchies> hierarchies = (List<Hierarchies>) item.t;
    MyRecyclerView rvDeep2 = helper.getView(R.id.rvDeep2);
    // The layout manager and a new inner adapter are created on every bind, replacing whatever the
    // recycled grid held.
    rvDeep2.setLayoutManager(new GridLayoutManager(mContext, 3));
    List<SpecializedSelectSection3> sectionSelections = new ArrayList<>();
    // Flattens the tree one level deep: each hierarchy becomes a header entry followed by one
    // entry per child in getNext(), and a null or empty getNext() yields the header alone. For
    // example, hierarchies with 2 and 0 children give header, child, child, header.
    for (int i = 0; i < hierarchies.size(); i++) {
      SpecializedSelectSection3 header = new SpecializedSelectSection3(true, hierarchies.get(i).getHierarchyName());
      sectionSelections.add(header);
      if (hierarchies.get(i).getNext() != null && hierarchies.get(i).getNext().size() > 0) {
        for (int j = 0; j < hierarchies.get(i).getNext().size(); j++) {
          SpecializedSelectSection3 section = new SpecializedSelectSection3(hierarchies.get(i).getNext().get(j));
          sectionSelections.add(section);
        }
      }
    }
    LogHelper.d("SpecializedSelectSection3", "" + sectionSelections.size());
    SpecialSelectSection3Adapter adapter = new SpecialSelectSection3Adapter(sectionSelections);
    adapter.bindToRecyclerView(rvDeep2);
  }
}
