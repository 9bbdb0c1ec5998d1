/*
 * Binds the three views MemberInfoActivity shows, the avatar, the name and the mobile, after
 * BaseActivity's binder has bound its own. unbind clears them after the parent's; none of these
 * views takes clicks.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class MemberInfoActivity$$ViewBinder<T extends MemberInfoActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // MineFragment's layout uses the same ids, but lookup happens only under source, so the two
    // screens never reach each other's views.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvMemberName, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tvMemberName, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivAvatar = null;
    target.tvMemberName = null;
    target.tvMobile = null;
  }
}
