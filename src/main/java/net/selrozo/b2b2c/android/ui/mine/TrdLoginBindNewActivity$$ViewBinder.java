/*
 * Binds TrdLoginBindNewActivity's name and password fields and its bind-type label after
 * BaseActivity's binder has run. Taps on tvBind and on iv_left go to the activity's single
 * onClick, which switches on the view id. unbind clears the three stored fields after the
 * parent's.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class TrdLoginBindNewActivity$$ViewBinder<T extends TrdLoginBindNewActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tvBindType, "field 'tvBindType'");
    target.tvBindType = finder.castView(view, R.id.tvBindType, "field 'tvBindType'");
    view = finder.findRequiredView(source, R.id.tvBind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left is looked up under the same source as the other views, so the screen must contain it
    // or bind fails.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.etName = null;
    target.etPwd = null;
    target.tvBindType = null;
  }
}
