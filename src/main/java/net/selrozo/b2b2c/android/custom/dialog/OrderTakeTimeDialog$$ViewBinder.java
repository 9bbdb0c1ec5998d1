/*
 * ButterKnife binder for OrderTakeTimeDialog, on top of the base dialog's binder. It binds the
 * commit button and xrv and routes commit and back clicks to onViewClicked; unbind clears the
 * fields.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog$$ViewBinder;

public class OrderTakeTimeDialog$$ViewBinder<T extends OrderTakeTimeDialog> extends BaseAnimationRightDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base dialog's views first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btnCommit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xrv is bound as a field without a click handler.
    view = finder.findRequiredView(source, R.id.xrv, "field 'xrv'");
    target.xrv = finder.castView(view, R.id.xrv, "field 'xrv'");
    // btnBack is wired for clicks only and gets no field.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnCommit = null;
    target.xrv = null;
  }
}
