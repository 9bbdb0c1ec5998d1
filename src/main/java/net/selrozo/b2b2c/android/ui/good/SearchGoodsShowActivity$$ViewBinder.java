/*
 * Binds SearchGoodsShowActivity's fields and click handlers after BaseActivity's binder has
 * handled its own views, and unbinds in the same order. One debouncing listener instance is shared
 * by every clickable view. It forwards to the activity's onClick(View), which dispatches on the
 * view id.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SearchGoodsShowActivity$$ViewBinder<T extends SearchGoodsShowActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    // tvCategory, ivToTop, tvCancel, clSearch and tvFilter all get this one listener; the last
    // three are bound for clicks only and have no field.
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ivToTop, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.ivToTop, "field 'ivToTop'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.clSearch, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tvFilter, "method 'onClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the click-only views were never stored, so nothing is held
    // for them.
    super.unbind(target);

    target.tvSearch = null;
    target.tvCategory = null;
    target.rv = null;
    target.ivToTop = null;
  }
}
