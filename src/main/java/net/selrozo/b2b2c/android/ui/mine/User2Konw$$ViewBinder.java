/*
 * Binds User2Konw's views: after the base binding has run, it looks up iv_left and routes its taps
 * to the activity's onViewClicked.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class User2Konw$$ViewBinder<T extends User2Konw> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no iv_left, and the text names the method that
    // needed the view.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // The debouncing listener ignores a tap that follows too closely on the last one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
