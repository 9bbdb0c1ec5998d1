/*
 * Butter Knife view binder for the about-us screen. bind fills the version text field and attaches
 * listeners to three required views, rl2, rl3 and iv_left. Each listener forwards the tapped view
 * to the activity's single onClick, which branches on the view's id. unbind clears only the text
 * field; the click listeners stay on their views.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class AboutUsActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.AboutUsActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvVer, "field 'tvVer'");
    target.tvVer = finder.castView(view, R.id.tvVer, "field 'tvVer'");
    view = finder.findRequiredView(source, R.id.rl2, "method 'onClick'");
    // Butter Knife's debouncing listener ignores a second tap that arrives before the next frame,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl3, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the bound field is cleared; the views themselves are not touched here.
    target.tvVer = null;
  }
}
