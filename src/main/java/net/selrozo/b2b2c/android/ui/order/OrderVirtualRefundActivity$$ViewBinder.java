package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class OrderVirtualRefundActivity$$ViewBinder<T extends OrderVirtualRefundActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the inflated layout. Every id below must
    // therefore exist in activity_order_virtual_refund, or binding fails when the screen opens.
    view = finder.findRequiredView(source, R.ViewIds.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.ViewIds.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.ViewIds.ivGoodPic, "field 'ivGoodPic'");
    target.ivGoodPic = finder.castView(view, R.ViewIds.ivGoodPic, "field 'ivGoodPic'");
    view = finder.findRequiredView(source, R.ViewIds.tvGoodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.ViewIds.tvGoodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.ViewIds.tvGoodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.ViewIds.tvGoodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.ViewIds.llGoodName, "field 'llGoodName'");
    target.llGoodName = finder.castView(view, R.ViewIds.llGoodName, "field 'llGoodName'");
    view = finder.findRequiredView(source, R.ViewIds.tvGoodsSPec, "field 'tvGoodsSPec'");
    target.tvGoodsSPec = finder.castView(view, R.ViewIds.tvGoodsSPec, "field 'tvGoodsSPec'");
    view = finder.findRequiredView(source, R.ViewIds.tvGoodPrice, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.ViewIds.tvGoodPrice, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.ViewIds.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.ViewIds.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.ViewIds.btnOrderMoney, "field 'btnOrderMoney'");
    target.btnOrderMoney = finder.castView(view, R.ViewIds.btnOrderMoney, "field 'btnOrderMoney'");
    view = finder.findRequiredView(source, R.ViewIds.btnOrderGood, "field 'btnOrderGood'");
    target.btnOrderGood = finder.castView(view, R.ViewIds.btnOrderGood, "field 'btnOrderGood'");
    view = finder.findRequiredView(source, R.ViewIds.btnOrderComplaint, "field 'btnOrderComplaint'");
    target.btnOrderComplaint = finder.castView(view, R.ViewIds.btnOrderComplaint, "field 'btnOrderComplaint'");
    view = finder.findRequiredView(source, R.ViewIds.tvOrderComplaint, "field 'tvOrderComplaint'");
    target.tvOrderComplaint = finder.castView(view, R.ViewIds.tvOrderComplaint, "field 'tvOrderComplaint'");
    view = finder.findRequiredView(source, R.ViewIds.llOrderRefund, "field 'llOrderRefund'");
    target.llOrderRefund = finder.castView(view, R.ViewIds.llOrderRefund, "field 'llOrderRefund'");
    view = finder.findRequiredView(source, R.ViewIds.btnOrderVirtualMoney, "field 'btnOrderVirtualMoney'");
    target.btnOrderVirtualMoney = finder.castView(view, R.ViewIds.btnOrderVirtualMoney, "field 'btnOrderVirtualMoney'");
    view = finder.findRequiredView(source, R.ViewIds.btnOrderVirtualComplaint, "field 'btnOrderVirtualComplaint'");
    target.btnOrderVirtualComplaint = finder.castView(view, R.ViewIds.btnOrderVirtualComplaint, "field 'btnOrderVirtualComplaint'");
    view = finder.findRequiredView(source, R.ViewIds.tvOrderVirtualComplaint, "field 'tvOrderVirtualComplaint'");
    target.tvOrderVirtualComplaint = finder.castView(view, R.ViewIds.tvOrderVirtualComplaint, "field 'tvOrderVirtualComplaint'");
    view = finder.findRequiredView(source, R.ViewIds.llOrderVirtualRefund, "field 'llOrderVirtualRefund'");
    target.llOrderVirtualRefund = finder.castView(view, R.ViewIds.llOrderVirtualRefund, "field 'llOrderVirtualRefund'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.ViewIds.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.ViewIds.btnCommit, "field 'btnCommit'");
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap calls onViewClicked once. The activity's own check does not stop a second submit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.ViewIds.rlCommit, "field 'rlCommit'");
    target.rlCommit = finder.castView(view, R.ViewIds.rlCommit, "field 'rlCommit'");
    view = finder.findRequiredView(source, R.ViewIds.xrvVirtualRefund, "field 'xrvVirtualRefund'");
    target.xrvVirtualRefund = finder.castView(view, R.ViewIds.xrvVirtualRefund, "field 'xrvVirtualRefund'");
    view = finder.findRequiredView(source, R.ViewIds.etMsg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.ViewIds.etMsg, "field 'etMsg'");
  }

  /**
   * Clears every field set in bind, so after this call all those view fields are null. flowlayout
   * is absent here because bind never sets it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvStoreName = null;
    target.ivGoodPic = null;
    target.tvGoodsType = null;
    target.tvGoodName = null;
    target.llGoodName = null;
    target.tvGoodsSPec = null;
    target.tvGoodPrice = null;
    target.tvGoodsNum = null;
    target.btnOrderMoney = null;
    target.btnOrderGood = null;
    target.btnOrderComplaint = null;
    target.tvOrderComplaint = null;
    target.llOrderRefund = null;
    target.btnOrderVirtualMoney = null;
    target.btnOrderVirtualComplaint = null;
    target.tvOrderVirtualComplaint = null;
    target.llOrderVirtualRefund = null;
    target.btnCommit = null;
    target.rlCommit = null;
    target.xrvVirtualRefund = null;
    target.etMsg = null;
  }
}
