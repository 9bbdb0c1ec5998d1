package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class MobileBindActivity$$ViewBinder<T extends MobileBindActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvMobile = null;
  }
}
