/*
 * Copies the views of the voucher dialog's layout into the dialog's fields and sends clicks from
 * four of them to its single onViewClicked handler. bind looks up each view by id in the source
 * through the ButterKnife Finder, casts it to the field's type and stores it. unbind clears those
 * same fields after the base class clears its own. So the field setup here must stay in step with
 * the dialog's annotated fields and the ids in its layout.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog$$ViewBinder;

public class OrderVouchersDialog$$ViewBinder<T extends OrderVouchersDialog> extends BaseAnimationRightDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited dialog views are bound before this class's
    // views, and unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from the
    // source, so every id listed here must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.tvTabLeft, "field 'tvTabLeft'");
    target.tvTabLeft = finder.castView(view, R.id.tvTabLeft, "field 'tvTabLeft'");
    view = finder.findRequiredView(source, R.id.vTabLeft, "field 'vTabLeft'");
    target.vTabLeft = view;
    // The description names both the field and the handler because this one view is stored and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.rlTabLeft, "field 'rlTabLeft' and method 'onViewClicked'");
    target.rlTabLeft = finder.castView(view, R.id.rlTabLeft, "field 'rlTabLeft'");
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the previous
    // click has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTabRight, "field 'tvTabRight'");
    target.tvTabRight = finder.castView(view, R.id.tvTabRight, "field 'tvTabRight'");
    view = finder.findRequiredView(source, R.id.vTabRight, "field 'vTabRight'");
    target.vTabRight = view;
    view = finder.findRequiredView(source, R.id.rlTabRight, "field 'rlTabRight' and method 'onViewClicked'");
    target.rlTabRight = finder.castView(view, R.id.rlTabRight, "field 'rlTabRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btnCommit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.rvVouchersUsable, "field 'rvVouchersUsable'");
    target.rvVouchersUsable = finder.castView(view, R.id.rvVouchersUsable, "field 'rvVouchersUsable'");
    view = finder.findRequiredView(source, R.id.rvVouchersDisable, "field 'rvVouchersDisable'");
    target.rvVouchersDisable = finder.castView(view, R.id.rvVouchersDisable, "field 'rvVouchersDisable'");
    view = finder.findRequiredView(source, R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
    target.imgEmptyLogo = finder.castView(view, R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
    view = finder.findRequiredView(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
    target.tvEmptyTitle = finder.castView(view, R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
    view = finder.findRequiredView(source, R.id.tvEmptyBody, "field 'tvEmptyBody'");
    target.tvEmptyBody = finder.castView(view, R.id.tvEmptyBody, "field 'tvEmptyBody'");
    view = finder.findRequiredView(source, R.id.btnChoose, "field 'btnChoose'");
    target.btnChoose = finder.castView(view, R.id.btnChoose, "field 'btnChoose'");
    view = finder.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'");
    // iv_left and tv_right get only a click listener and no field, so the dialog can react to them
    // but holds no reference to them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the listeners attached in bind remain on the views.
    target.tvTabLeft = null;
    target.vTabLeft = null;
    target.rlTabLeft = null;
    target.tvTabRight = null;
    target.vTabRight = null;
    target.rlTabRight = null;
    target.btnCommit = null;
    target.rvVouchersUsable = null;
    target.rvVouchersDisable = null;
    target.imgEmptyLogo = null;
    target.tvEmptyTitle = null;
    target.tvEmptyBody = null;
    target.btnChoose = null;
    target.layoutEmpty = null;
  }
}
