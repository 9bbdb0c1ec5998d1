/*
 * Binds the hot and history tag views of the article search fragment from the given source and
 * sends clicks on the clear icon to its onClick. unbind clears only the two fields.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

public class SearchArticleFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.good.SearchArticleFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.fvHot, "field 'fvHot'");
    target.fvHot = finder.castView(view, net.selrozo.b2b2c.R.id.fvHot, "field 'fvHot'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.fvHistory, "field 'fvHistory'");
    target.fvHistory = finder.castView(view, net.selrozo.b2b2c.R.id.fvHistory, "field 'fvHistory'");
    // ivClear is looked up only to attach the listener and has no field. A missing ivClear still
    // stops bind, with an error naming the method.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.ivClear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.fvHot = null;
    target.fvHistory = null;
  }
}
