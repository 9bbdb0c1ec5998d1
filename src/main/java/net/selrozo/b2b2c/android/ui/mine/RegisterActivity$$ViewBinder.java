/*
 * Binds the registration screen's views and click handlers after the base class has bound its own.
 * Each layout view is looked up by id and stored into the matching field of the target activity.
 * Four of the views, including the back icon, get a click listener that forwards to the activity's
 * single onClick method. unbind clears the stored fields again, again after the base class.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Calling super first lets the base binder set the inherited fields before the fields declared
   * on the register screen are filled in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception carrying the given description if the id is absent
    // from the layout, so a renamed or removed view in activity_register surfaces at bind time
    // rather than as a later null field.
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    // tvAgree is both a field and a click source, so the same looked-up view is cast for the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tvAgree, "field 'tvAgree'");
    // DebouncingOnClickListener drops further clicks until the main loop has run again, so a quick
    // double tap does not call onClick twice; every click source here shares that one onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRegiste, "field 'tvRegiste' and method 'onClick'");
    target.tvRegiste = finder.castView(view, R.id.tvRegiste, "field 'tvRegiste'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cbShowPwd, "field 'cbShowPwd'");
    target.cbShowPwd = finder.castView(view, R.id.cbShowPwd, "field 'cbShowPwd'");
    view = finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cbAgree, "field 'cbAgree'");
    // iv_left has no field on the activity, only a click handler, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay on the views themselves.
    super.unbind(target);

    target.etName = null;
    target.etCode = null;
    target.etPwd = null;
    target.tvAgree = null;
    target.tvRegiste = null;
    target.tvSend = null;
    target.cbShowPwd = null;
    target.cbAgree = null;
  }
}
