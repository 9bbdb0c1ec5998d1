/*
 * Connects the setting screen's views to SettingActivity. bind looks up each view by id in source
 * and stores the ones the activity keeps as fields. It also attaches click listeners that forward
 * to the activity's onClick or onViewClicked. unbind clears those fields again. In both methods
 * the parent class step runs first, and bind must run after the layout is in place and before the
 * activity touches any of these fields.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

/**
 * T is bounded to SettingActivity so bind can assign its package-private view fields and call its
 * click methods directly, while the base binder handles whatever BaseActivity binds.
 */
public class SettingActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.SettingActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Runs first so the base class's views are bound before this subclass's; an exception thrown
    // there stops the binding of every field below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, with this description in its message, when the layout has no view
    // with this id, so a layout that drops one fails at bind time rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.rlModifyPassword, "field 'rlModifyPassword' and method 'onClick'");
    // castView checks the view against the field's declared type, RelativeLayout here, so a view
    // of another class fails at bind time with the field description instead of at first use.
    target.rlModifyPassword = finder.castView(view, R.id.rlModifyPassword, "field 'rlModifyPassword'");
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap on this row reaches onClick once; every click binding below uses the
    // same listener type.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvMobile only gets a field; unlike the rows around it, it has no click binding.
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rlBindMobile, "field 'rlBindMobile' and method 'onClick'");
    target.rlBindMobile = finder.castView(view, R.id.rlBindMobile, "field 'rlBindMobile'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvPaypwd is also a click target, and onClick sends it to the same branch as
    // rlModifyPayPassword.
    view = finder.findRequiredView(source, R.id.tvPaypwd, "field 'tvPaypwd' and method 'onClick'");
    target.tvPaypwd = finder.castView(view, R.id.tvPaypwd, "field 'tvPaypwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlModifyPayPassword, "field 'rlModifyPayPassword' and method 'onClick'");
    target.rlModifyPayPassword = finder.castView(view, R.id.rlModifyPayPassword, "field 'rlModifyPayPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlFeed, "field 'rlFeed' and method 'onClick'");
    target.rlFeed = finder.castView(view, R.id.rlFeed, "field 'rlFeed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'onClick'");
    target.btnClean = finder.castView(view, R.id.btnClean, "field 'btnClean'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'onClick'");
    target.btnAbout = finder.castView(view, R.id.btnAbout, "field 'btnAbout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMemberDescriptionContent, "field 'tvMemberDescriptionContent'");
    target.tvMemberDescriptionContent = finder.castView(view, R.id.tvMemberDescriptionContent, "field 'tvMemberDescriptionContent'");
    view = finder.findRequiredView(source, R.id.rlAuthenticationMember, "field 'rlAuthenticationMember' and method 'onClick'");
    target.rlAuthenticationMember = finder.castView(view, R.id.rlAuthenticationMember, "field 'rlAuthenticationMember'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlCall, "field 'rlCall' and method 'onClick'");
    target.rlCall = finder.castView(view, R.id.rlCall, "field 'rlCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // sToolbar is kept as a field so onViewClicked can find the toolbar's iv_right view as the
    // dialog anchor.
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    // rlAboutUs, rlAccount and clAboutUs are looked up only to attach listeners; they get no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlAboutUs, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlAccount, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clAboutUs, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_left and iv_right go to onViewClicked rather than onClick, because the activity lists
    // them in a separate @OnClick handler.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields bind stored, after the base class clears its own; the listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlModifyPassword = null;
    target.tvMobile = null;
    target.rlBindMobile = null;
    target.tvPaypwd = null;
    target.rlModifyPayPassword = null;
    target.rlFeed = null;
    target.btnClean = null;
    target.btnAbout = null;
    target.tvLogout = null;
    target.tvMemberDescriptionContent = null;
    target.rlAuthenticationMember = null;
    target.rlCall = null;
    target.sToolbar = null;
  }
}
