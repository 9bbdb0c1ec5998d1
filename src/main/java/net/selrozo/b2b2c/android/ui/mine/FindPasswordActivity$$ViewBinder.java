/*
 * Binds the password-recovery screen's phone field, captcha field, captcha image and next button
 * into the activity, after the base binder's bindings. Clicks on both the next button and the back
 * arrow go to the same onClick, which tells them apart by view id. Unbind nulls the four stored
 * fields.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // This single lookup serves both the tvNext field and its click listener.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    // Butter Knife's debouncing listener keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'");
    // iv_left is looked up only to attach a listener, so no field is set for it and unbind has
    // nothing to clear.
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

    target.etPhone = null;
    target.etCode = null;
    target.tvNext = null;
    target.ivCode = null;
  }
}
