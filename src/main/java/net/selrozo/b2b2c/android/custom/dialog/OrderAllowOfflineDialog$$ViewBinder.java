/*
 * ButterKnife binder for OrderAllowOfflineDialog, layered on the base dialog's binder. bind first
 * binds the base views, then the two pay-type checkboxes, the pay text and the back button, with
 * every click going to onViewClicked. unbind clears the base fields first and then this dialog's
 * own.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog$$ViewBinder;

public class OrderAllowOfflineDialog$$ViewBinder<T extends OrderAllowOfflineDialog> extends BaseAnimationRightDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so the base class's views are bound before this dialog's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cbShowOfflinePay, "field 'cbShowOfflinePay' and method 'onViewClicked'");
    target.cbShowOfflinePay = finder.castView(view, R.id.cbShowOfflinePay, "field 'cbShowOfflinePay'");
    // Debounced, so a second click that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbShowOnlinePay, "field 'cbShowOnlinePay' and method 'onViewClicked'");
    target.cbShowOnlinePay = finder.castView(view, R.id.cbShowOnlinePay, "field 'cbShowOnlinePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPay is bound as a field only, with no click handler.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    // btnBack gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on the views.
    target.cbShowOfflinePay = null;
    target.cbShowOnlinePay = null;
    target.tvPay = null;
  }
}
