/*
 * Connects the invoice dialog's layout to its fields and click handler. bind looks up each view by
 * id in the source, casts it to the field's type and stores it on the target. For five ids it also
 * attaches a click listener that forwards to the dialog's single onViewClicked method. unbind
 * clears the same fields so the dialog no longer holds the views.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class OrderInvoiceDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.OrderInvoiceDialog> extends net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base dialog's binding first, so the fields it declares are set before this class
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks the id, so every view listed here must exist
    // in the inflated layout. The quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    target.etInvoiceTitle = finder.castView(view, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.rvInvoice, "field 'rvInvoice'");
    target.rvInvoice = finder.castView(view, R.id.rvInvoice, "field 'rvInvoice'");
    view = finder.findRequiredView(source, R.id.etTaxpayerNum, "field 'etTaxpayerNum'");
    target.etTaxpayerNum = finder.castView(view, R.id.etTaxpayerNum, "field 'etTaxpayerNum'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent' and method 'onViewClicked'");
    target.tvInvoiceContent = finder.castView(view, R.id.tvInvoiceContent, "field 'tvInvoiceContent'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap runs onViewClicked once. The handler tells sources apart by the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbNo, "field 'rbNo'");
    target.rbNo = finder.castView(view, R.id.rbNo, "field 'rbNo'");
    view = finder.findRequiredView(source, R.id.rbNeed, "field 'rbNeed' and method 'onViewClicked'");
    target.rbNeed = finder.castView(view, R.id.rbNeed, "field 'rbNeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // iv_left and tvNo are looked up only to attach the listener and no field holds them, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvNo, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulls each field that bind assigned, after the base class has cleared its own.
    super.unbind(target);

    target.etInvoiceTitle = null;
    target.rvInvoice = null;
    target.etTaxpayerNum = null;
    target.etEmail = null;
    target.tvInvoiceContent = null;
    target.rbNo = null;
    target.rbNeed = null;
    target.sToolbar = null;
    target.tv_right = null;
  }
}
