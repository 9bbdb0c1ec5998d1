/*
 * Binds BaseActivity's header views for ButterKnife. Each optional view is looked up in source
 * and, when present, cast into its field. The more and back buttons get click listeners that call
 * the activity's handlers, and unbind clears the two view fields.
 */
package net.selrozo.b2b2c.android.base;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class BaseActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.base.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The common header is optional: screens without it keep these fields null.
    view = finder.findOptionalView(source, R.id.tvCommonTitle, null);
    target.tvCommonTitle = finder.castView(view, R.id.tvCommonTitle, "field 'tvCommonTitle'");
    view = finder.findOptionalView(source, R.id.btnMore, null);
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    // The listener is attached only when the layout has btnMore. DebouncingOnClickListener filters
    // out rapid repeated taps.
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onBtnMoreClick();
          }
        });
    }
    // The back button has no field. Its view is used only to attach the listener that calls
    // onBtnBackClick.
    view = finder.findOptionalView(source, R.id.btnBack, null);
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onBtnBackClick();
          }
        });
    }
  }

  @Override public void unbind(T target) {
    target.tvCommonTitle = null;
    target.btnMore = null;
  }
}
