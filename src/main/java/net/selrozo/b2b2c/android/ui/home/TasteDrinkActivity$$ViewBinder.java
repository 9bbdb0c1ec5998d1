/*
 * Wires the activity's two list views and two click targets to views found in the source, after
 * the parent binder has bound its own fields. Unbinding nulls only the two list fields and leaves
 * the click listeners on their views.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;

public class TasteDrinkActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.TasteDrinkActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the source; the quoted text names the field
    // in that failure message.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rvLeft, "field 'rvLeft'");
    target.rvLeft = finder.castView(view, net.selrozo.b2b2c.R.id.rvLeft, "field 'rvLeft'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rvRight, "field 'rvRight'");
    target.rvRight = finder.castView(view, net.selrozo.b2b2c.R.id.rvRight, "field 'rvRight'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.iv_left, "method 'onClick'");
    // The debouncing listener drops a tap that follows another too closely, so onClick is not run
    // twice from one quick double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both click targets route to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.iv_left2, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The asynchronous callbacks in the activity test rvRight for null, so they do nothing to the
    // lists once this has run.
    target.rvLeft = null;
    target.rvRight = null;
  }
}
