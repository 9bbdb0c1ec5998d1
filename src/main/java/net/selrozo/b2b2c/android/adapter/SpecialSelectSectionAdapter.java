/*
 * Lists attribute values in sections: header entries show their title text, and item entries show
 * the attribute value name carried in item.t.
 */
package net.selrozo.b2b2c.android.adapter;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.SpecializedSelectSection;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseSectionQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;

public class SpecialSelectSectionAdapter extends BaseSectionQuickAdapter<SpecializedSelectSection, BaseViewHolder> {
  public SpecialSelectSectionAdapter(List<SpecializedSelectSection> data) {
    // Uses the same item layout as SpecialSelectSection3Adapter, paired with its own header
    // layout.
    super(R.layout.viewholder_special_select, R.layout.viewholder_special_select_head, data);
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SpecializedSelectSection item) {
    helper.setText(R.id.tvTitle, item.header);
  }

  @Override
  protected void convert(BaseViewHolder helper, SpecializedSelectSection item) {
    helper.setText(R.id.tvName, item.t.getAttributeValueName());
  }
}
