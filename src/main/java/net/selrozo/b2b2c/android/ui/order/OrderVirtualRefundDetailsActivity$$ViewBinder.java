package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class OrderVirtualRefundDetailsActivity$$ViewBinder<T extends OrderVirtualRefundDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.ViewIds.llRefundDetails, "field 'llRefundDetails'");
    target.llRefundDetails = finder.castView(view, R.ViewIds.llRefundDetails, "field 'llRefundDetails'");
    view = finder.findRequiredView(source, R.ViewIds.tvRequestName, "field 'tvRequestName'");
    target.tvRequestName = finder.castView(view, R.ViewIds.tvRequestName, "field 'tvRequestName'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundDetails, "field 'tvRefundDetails'");
    target.tvRefundDetails = finder.castView(view, R.ViewIds.tvRefundDetails, "field 'tvRefundDetails'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundGoods, "field 'tvRefundGoods'");
    target.tvRefundGoods = finder.castView(view, R.ViewIds.tvRefundGoods, "field 'tvRefundGoods'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundGoodsContent, "field 'tvRefundGoodsContent'");
    target.tvRefundGoodsContent = finder.castView(view, R.ViewIds.tvRefundGoodsContent, "field 'tvRefundGoodsContent'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundPrice, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, R.ViewIds.tvRefundPrice, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundState, "field 'tvRefundState'");
    target.tvRefundState = finder.castView(view, R.ViewIds.tvRefundState, "field 'tvRefundState'");
    view = finder.findRequiredView(source, R.ViewIds.tvRefundStateContent, "field 'tvRefundStateContent'");
    target.tvRefundStateContent = finder.castView(view, R.ViewIds.tvRefundStateContent, "field 'tvRefundStateContent'");
    view = finder.findRequiredView(source, R.ViewIds.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.ViewIds.tvApplyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.ViewIds.tvApplyTimeContent, "field 'tvApplyTimeContent'");
    target.tvApplyTimeContent = finder.castView(view, R.ViewIds.tvApplyTimeContent, "field 'tvApplyTimeContent'");
    view = finder.findRequiredView(source, R.ViewIds.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.ViewIds.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.ViewIds.tvVirtualCode, "field 'tvVirtualCode'");
    target.tvVirtualCode = finder.castView(view, R.ViewIds.tvVirtualCode, "field 'tvVirtualCode'");
    view = finder.findRequiredView(source, R.ViewIds.tvVirtualCodeContent, "field 'tvVirtualCodeContent'");
    target.tvVirtualCodeContent = finder.castView(view, R.ViewIds.tvVirtualCodeContent, "field 'tvVirtualCodeContent'");
    view = finder.findRequiredView(source, R.ViewIds.tvReasonName, "field 'tvReasonName'");
    target.tvReasonName = finder.castView(view, R.ViewIds.tvReasonName, "field 'tvReasonName'");
    view = finder.findRequiredView(source, R.ViewIds.tvReasonInfo, "field 'tvReasonInfo'");
    target.tvReasonInfo = finder.castView(view, R.ViewIds.tvReasonInfo, "field 'tvReasonInfo'");
    view = finder.findRequiredView(source, R.ViewIds.tvDisposeRemark, "field 'tvDisposeRemark'");
    target.tvDisposeRemark = finder.castView(view, R.ViewIds.tvDisposeRemark, "field 'tvDisposeRemark'");
    view = finder.findRequiredView(source, R.ViewIds.tvDisposeTime, "field 'tvDisposeTime'");
    target.tvDisposeTime = finder.castView(view, R.ViewIds.tvDisposeTime, "field 'tvDisposeTime'");
    view = finder.findRequiredView(source, R.ViewIds.tvPaymentName, "field 'tvPaymentName'");
    target.tvPaymentName = finder.castView(view, R.ViewIds.tvPaymentName, "field 'tvPaymentName'");
    view = finder.findRequiredView(source, R.ViewIds.tvPaymentAmount, "field 'tvPaymentAmount'");
    target.tvPaymentAmount = finder.castView(view, R.ViewIds.tvPaymentAmount, "field 'tvPaymentAmount'");
    view = finder.findRequiredView(source, R.ViewIds.tvPdAmount, "field 'tvPdAmount'");
    target.tvPdAmount = finder.castView(view, R.ViewIds.tvPdAmount, "field 'tvPdAmount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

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
