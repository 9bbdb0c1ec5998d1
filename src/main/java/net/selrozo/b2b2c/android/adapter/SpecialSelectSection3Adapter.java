/*
 * Renders the flattened entries that SpecialSelectSection2Adapter builds inside its grid: header
 * entries show their title text, and item entries show the name of the child hierarchy they wrap.
 */
package net.selrozo.b2b2c.android.adapter;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.SpecializedSelectSection3;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseSectionQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;

public class SpecialSelectSection3Adapter extends BaseSectionQuickAdapter<SpecializedSelectSection3,
    BaseViewHolder> {
  public SpecialSelectSection3Adapter(List<SpecializedSelectSection3> data) {
    // Item rows share the viewholder_special_select layout and its tvName view with
    // SpecialSelectSectionAdapter; only the header layout differs.
    super(R.layout.viewholder_special_select, R.layout.viewholder_special_select_head3, data);
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SpecializedSelectSection3 item) {
    helper.setText(R.id.tvTitle, item.header);
  }

  @Override
  protected void convert(BaseViewHolder helper, SpecializedSelectSection3 item) {
    helper.setText(R.id.tvName, item.t.getHierarchyName());
  }
}
