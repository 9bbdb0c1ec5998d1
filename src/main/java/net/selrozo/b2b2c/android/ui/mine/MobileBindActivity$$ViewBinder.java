/*
 * Ties MobileBindActivity's mobile label and four text fields to its fields after BaseActivity's
 * binder has run. Both the get-SMS-code tap and the submit tap go to the single onClick, which
 * tells them apart by view id. unbind clears the five fields after the parent's.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class MobileBindActivity$$ViewBinder<T extends MobileBindActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // The password fields are always bound, even when hidden; the activity shows or hides them by
    // operationFlag rather than leaving them out.
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etSurePwd, "field 'etSurePwd'");
    target.etSurePwd = finder.castView(view, R.id.etSurePwd, "field 'etSurePwd'");
    // tvGetSmsCode and tvSubmit are never stored; the activity reaches them only through the view
    // handed to onClick.
    view = finder.findRequiredView(source, R.id.tvGetSmsCode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvMobile = null;
    target.etMobile = null;
    target.etSmsCode = null;
    target.etPwd = null;
    target.etSurePwd = null;
  }
}
