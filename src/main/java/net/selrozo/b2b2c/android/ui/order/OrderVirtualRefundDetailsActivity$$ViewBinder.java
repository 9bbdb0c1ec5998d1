/*
 * Connects the refund-details activity's view fields to its layout through ButterKnife. bind looks
 * up each id in the given source, casts the view to the field's type and assigns it; unbind sets
 * every one of those fields back to null. The superclass binder runs first in both methods, so its
 * fields are bound and cleared before these. The activity can use these fields only between bind
 * and unbind. A field added to the activity must be added to both lists here.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type bound lets one binder serve the activity or any subclass of it, because target only
 * needs the fields declared in the activity.
 */
public class OrderVirtualRefundDetailsActivity$$ViewBinder<T extends OrderVirtualRefundDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields the base activity declares before the ones below.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each view is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the source, and the text names the field
    // in that error. A layout without llRefundDetails therefore stops binding here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.llRefundDetails, "field 'llRefundDetails'");
    // castView checks the view against the field's declared type; a mismatch makes binding fail
    // with the same field name in the message.
    target.llRefundDetails = finder.castView(view, R.id.llRefundDetails, "field 'llRefundDetails'");
    view = finder.findRequiredView(source, R.id.tvRequestName, "field 'tvRequestName'");
    target.tvRequestName = finder.castView(view, R.id.tvRequestName, "field 'tvRequestName'");
    view = finder.findRequiredView(source, R.id.tvRefundDetails, "field 'tvRefundDetails'");
    target.tvRefundDetails = finder.castView(view, R.id.tvRefundDetails, "field 'tvRefundDetails'");
    view = finder.findRequiredView(source, R.id.tvRefundGoods, "field 'tvRefundGoods'");
    target.tvRefundGoods = finder.castView(view, R.id.tvRefundGoods, "field 'tvRefundGoods'");
    view = finder.findRequiredView(source, R.id.tvRefundGoodsContent, "field 'tvRefundGoodsContent'");
    target.tvRefundGoodsContent = finder.castView(view, R.id.tvRefundGoodsContent, "field 'tvRefundGoodsContent'");
    view = finder.findRequiredView(source, R.id.tvRefundPrice, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, R.id.tvRefundPrice, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, R.id.tvRefundState, "field 'tvRefundState'");
    target.tvRefundState = finder.castView(view, R.id.tvRefundState, "field 'tvRefundState'");
    view = finder.findRequiredView(source, R.id.tvRefundStateContent, "field 'tvRefundStateContent'");
    target.tvRefundStateContent = finder.castView(view, R.id.tvRefundStateContent, "field 'tvRefundStateContent'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.tvApplyTimeContent, "field 'tvApplyTimeContent'");
    target.tvApplyTimeContent = finder.castView(view, R.id.tvApplyTimeContent, "field 'tvApplyTimeContent'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvVirtualCode, "field 'tvVirtualCode'");
    target.tvVirtualCode = finder.castView(view, R.id.tvVirtualCode, "field 'tvVirtualCode'");
    view = finder.findRequiredView(source, R.id.tvVirtualCodeContent, "field 'tvVirtualCodeContent'");
    target.tvVirtualCodeContent = finder.castView(view, R.id.tvVirtualCodeContent, "field 'tvVirtualCodeContent'");
    view = finder.findRequiredView(source, R.id.tvReasonName, "field 'tvReasonName'");
    target.tvReasonName = finder.castView(view, R.id.tvReasonName, "field 'tvReasonName'");
    view = finder.findRequiredView(source, R.id.tvReasonInfo, "field 'tvReasonInfo'");
    target.tvReasonInfo = finder.castView(view, R.id.tvReasonInfo, "field 'tvReasonInfo'");
    view = finder.findRequiredView(source, R.id.tvDisposeRemark, "field 'tvDisposeRemark'");
    target.tvDisposeRemark = finder.castView(view, R.id.tvDisposeRemark, "field 'tvDisposeRemark'");
    view = finder.findRequiredView(source, R.id.tvDisposeTime, "field 'tvDisposeTime'");
    target.tvDisposeTime = finder.castView(view, R.id.tvDisposeTime, "field 'tvDisposeTime'");
    view = finder.findRequiredView(source, R.id.tvPaymentName, "field 'tvPaymentName'");
    target.tvPaymentName = finder.castView(view, R.id.tvPaymentName, "field 'tvPaymentName'");
    view = finder.findRequiredView(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'");
    target.tvPaymentAmount = finder.castView(view, R.id.tvPaymentAmount, "field 'tvPaymentAmount'");
    view = finder.findRequiredView(source, R.id.tvPdAmount, "field 'tvPdAmount'");
    // Last of the twenty fields bound here; each has a matching null assignment in unbind.
    target.tvPdAmount = finder.castView(view, R.id.tvPdAmount, "field 'tvPdAmount'");
  }

  @Override public void unbind(T target) {
    // Clears the base activity's fields first, mirroring the order used in bind.
    super.unbind(target);

    // After this, no field of the activity still points at a view from the unbound layout.
    target.llRefundDetails = null;
    target.tvRequestName = null;
    target.tvRefundDetails = null;
    target.tvRefundGoods = null;
    target.tvRefundGoodsContent = null;
    target.tvRefundPrice = null;
    target.tvRefundState = null;
    target.tvRefundStateContent = null;
    target.tvApplyTime = null;
    target.tvApplyTimeContent = null;
    target.tvMoney = null;
    target.tvVirtualCode = null;
    target.tvVirtualCodeContent = null;
    target.tvReasonName = null;
    target.tvReasonInfo = null;
    target.tvDisposeRemark = null;
    target.tvDisposeTime = null;
    target.tvPaymentName = null;
    target.tvPaymentAmount = null;
    target.tvPdAmount = null;
  }
}
