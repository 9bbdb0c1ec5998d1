/*
 * Extends the base binder. super binds the header views first, then wvContent is bound as a
 * required view, so a layout without it makes bind throw. unbind clears it after the header
 * fields.
 */
package net.selrozo.b2b2c.android.base;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class BaseTencentX5Activity$$ViewBinder<T extends BaseTencentX5Activity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wvContent, "field 'wvContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.wvContent = null;
  }
}
