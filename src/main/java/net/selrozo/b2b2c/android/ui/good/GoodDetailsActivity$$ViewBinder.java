/*
 * Wires six clickable views of GoodDetailsActivity to its onClick method through one shared
 * listener, after the base binder's own bindings. No fields are bound here, so unbind only
 * delegates to the base.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GoodDetailsActivity$$ViewBinder<T extends GoodDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A single listener serves all six views; onClick tells them apart by view id, and the
    // debouncing drops rapid repeat taps.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Every id below must exist in the layout, since findRequiredView fails on a missing view.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.llService, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.llCart, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tvAddCart, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tvBuyNow, "method 'onClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
