/*
 * Binds CertificationActivity's auth-state text view and routes clicks on the real-name row to its
 * onClick. unbind clears only tvAuthState, because the row is reached only through its listener
 * and is held by no field.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tvAuthState, "field 'tvAuthState'");
    target.tvAuthState = finder.castView(view, R.id.tvAuthState, "field 'tvAuthState'");
    view = finder.findRequiredView(source, R.id.rlTrueNameEdit, "method 'onClick'");
    // The debouncing listener drops clicks that follow the first one too quickly, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvAuthState = null;
  }
}
