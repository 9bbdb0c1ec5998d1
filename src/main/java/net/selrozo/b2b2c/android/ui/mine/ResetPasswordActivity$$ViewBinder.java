/*
 * Wires ResetPasswordActivity to its inflated layout. bind looks up each required view by resource
 * id, casts it into the matching field of the target, and routes clicks on the back icon, the
 * get-SMS-code text and the reset text to the target's onClick. unbind clears those same fields so
 * the activity no longer holds the view references. The parent binder handles BaseActivity's own
 * bindings in both steps.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Hands the BaseActivity fields to the parent binder before binding this class's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // below must exist in activity_reset_password. castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etSurePwd, "field 'etSurePwd'");
    target.etSurePwd = finder.castView(view, R.id.etSurePwd, "field 'etSurePwd'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvGetSmsCode, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = finder.castView(view, R.id.tvGetSmsCode, "field 'tvGetSmsCode'");
    // Each clickable view gets its own DebouncingOnClickListener, which forwards the clicked view
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.cbShowPwd, "field 'cbShowPwd'");
    target.cbShowPwd = finder.castView(view, R.id.cbShowPwd, "field 'cbShowPwd'");
    view = finder.findRequiredView(source, R.id.clCode, "field 'clCode'");
    target.clCode = finder.castView(view, R.id.clCode, "field 'clCode'");
    // The back icon has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled here; the click listeners stay attached to their views.
    target.etSmsCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etSurePwd = null;
    target.tvPhone = null;
    target.tvGetSmsCode = null;
    target.tvReset = null;
    target.ivCode = null;
    target.cbShowPwd = null;
    target.clCode = null;
  }
}
