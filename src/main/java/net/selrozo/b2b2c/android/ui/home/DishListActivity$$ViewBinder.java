/*
 * Binds DishListActivity's article list and toolbar, and sends clicks on four header icons to its
 * onClick. bind lets the base binder run first, then looks up each required view by id and casts
 * rv and sToolbar into the target's fields. Each icon gets its own debouncing listener that passes
 * the clicked view on, so onClick tells the icons apart by id. unbind clears the two fields after
 * the base unbinds.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class DishListActivity$$ViewBinder<T extends DishListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before this subclass binds its own views.
    super.bind(finder, target, source);

    View view;
    // The description string is what findRequiredView reports if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    // All four icons call the same target method, so a new icon also needs a case in
    // DishListActivity.onClick.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_left2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields are cleared; the click listeners stay on their views.
    target.rv = null;
    target.sToolbar = null;
  }
}
