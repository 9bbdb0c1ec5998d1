/*
 * Draws a category menu in which the row whose classifyId equals lastId is highlighted with a
 * visible marker view, a base-colored title and a white background. Every other row gets a hidden
 * marker, a gray title and a gray background.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class TasteMenuAdapter extends BaseQuickAdapter<HomeClassify, BaseViewHolder> {

  /**
   * Stays -1 until setLastId is called, so no row is highlighted unless some classifyId is -1.
   */
  private int lastId = -1;

  public TasteMenuAdapter() {
    super(R.layout.viewholder_taste_menu, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeClassify item) {
    helper.setText(R.id.tvTitle, item.classifyName);
    ConstraintLayout view = helper.getView(R.id.clItem);
    // Both branches set all three properties, so a recycled row never keeps an earlier highlight.
    if (lastId == item.classifyId) {
      helper.setVisible(R.id.view, true);
      helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.colorBase));
      view.setBackgroundResource(R.color.white);
    } else {
      helper.setVisible(R.id.view, false);
      helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.text_color_gray));
      view.setBackgroundResource(R.color.bg_gray);
    }
  }

  /**
   * Only stores the id; rows show the new highlight when they are next bound, so the caller has to
   * trigger a rebind, such as a data-set change notification.
   */
  public void setLastId(int classifyId) {
    lastId = classifyId;
  }
}
