/*
 * Connects a SearchGoodsFragment to its layout: bind looks up the two tag views by id and stores
 * them in the target's fields, then sends clicks on the clear icon through a debouncing listener
 * to target.onClick. unbind nulls both fields.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.FlowTagView;

public class SearchGoodsFragment$$ViewBinder<T extends SearchGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source lacks the id, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.fvHot, "field 'fvHot'");
    target.fvHot = finder.castView(view, R.id.fvHot, "field 'fvHot'");
    view = finder.findRequiredView(source, R.id.fvHistory, "field 'fvHistory'");
    target.fvHistory = finder.castView(view, R.id.fvHistory, "field 'fvHistory'");
    view = finder.findRequiredView(source, R.id.ivClear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.fvHot = null;
    target.fvHistory = null;
  }
}
