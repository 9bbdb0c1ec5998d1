/*
 * Adds the agreement screen's own bindings on top of the base binder's, wiring the back arrow to
 * onViewClicked. Unbind adds nothing because this screen keeps no bound view fields.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AgreementActivity$$ViewBinder<T extends AgreementActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws at bind time if the layout has no iv_left, so the layout must keep
    // that id.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
