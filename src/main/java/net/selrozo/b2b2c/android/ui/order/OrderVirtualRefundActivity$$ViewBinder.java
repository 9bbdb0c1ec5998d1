/*
 * Connects OrderVirtualRefundActivity's view fields to the inflated layout and clears them again.
 * bind first lets the base binder fill the inherited fields. It then looks up each view by its
 * resource ID, casts it to the field's declared type and stores it on the target, and it wires the
 * commit button's click to onViewClicked. unbind reverses this: after the base binder has cleared
 * its own fields, it nulls every field bound here. So bind must run before any use of these
 * fields, and unbind should follow the activity's last use of them.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of the activity reuse this binder while it still assigns to
 * the fields declared on OrderVirtualRefundActivity.
 */
public class OrderVirtualRefundActivity$$ViewBinder<T extends OrderVirtualRefundActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Delegating first binds the fields inherited from BaseActivity, so this method handles only
    // the fields declared in OrderVirtualRefundActivity.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each pair of lines finds a view and assigns it
    // before the next lookup overwrites the variable.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so every
    // view bound here must exist in the layout the activity sets. castView likewise reports the
    // description if the view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.ivGoodPic, "field 'ivGoodPic'");
    target.ivGoodPic = finder.castView(view, R.id.ivGoodPic, "field 'ivGoodPic'");
    view = finder.findRequiredView(source, R.id.tvGoodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tvGoodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tvGoodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tvGoodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.llGoodName, "field 'llGoodName'");
    target.llGoodName = finder.castView(view, R.id.llGoodName, "field 'llGoodName'");
    view = finder.findRequiredView(source, R.id.tvGoodsSPec, "field 'tvGoodsSPec'");
    target.tvGoodsSPec = finder.castView(view, R.id.tvGoodsSPec, "field 'tvGoodsSPec'");
    view = finder.findRequiredView(source, R.id.tvGoodPrice, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tvGoodPrice, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.btnOrderMoney, "field 'btnOrderMoney'");
    target.btnOrderMoney = finder.castView(view, R.id.btnOrderMoney, "field 'btnOrderMoney'");
    view = finder.findRequiredView(source, R.id.btnOrderGood, "field 'btnOrderGood'");
    target.btnOrderGood = finder.castView(view, R.id.btnOrderGood, "field 'btnOrderGood'");
    view = finder.findRequiredView(source, R.id.btnOrderComplaint, "field 'btnOrderComplaint'");
    target.btnOrderComplaint = finder.castView(view, R.id.btnOrderComplaint, "field 'btnOrderComplaint'");
    view = finder.findRequiredView(source, R.id.tvOrderComplaint, "field 'tvOrderComplaint'");
    target.tvOrderComplaint = finder.castView(view, R.id.tvOrderComplaint, "field 'tvOrderComplaint'");
    view = finder.findRequiredView(source, R.id.llOrderRefund, "field 'llOrderRefund'");
    target.llOrderRefund = finder.castView(view, R.id.llOrderRefund, "field 'llOrderRefund'");
    view = finder.findRequiredView(source, R.id.btnOrderVirtualMoney, "field 'btnOrderVirtualMoney'");
    target.btnOrderVirtualMoney = finder.castView(view, R.id.btnOrderVirtualMoney, "field 'btnOrderVirtualMoney'");
    view = finder.findRequiredView(source, R.id.btnOrderVirtualComplaint, "field 'btnOrderVirtualComplaint'");
    target.btnOrderVirtualComplaint = finder.castView(view, R.id.btnOrderVirtualComplaint, "field 'btnOrderVirtualComplaint'");
    view = finder.findRequiredView(source, R.id.tvOrderVirtualComplaint, "field 'tvOrderVirtualComplaint'");
    target.tvOrderVirtualComplaint = finder.castView(view, R.id.tvOrderVirtualComplaint, "field 'tvOrderVirtualComplaint'");
    view = finder.findRequiredView(source, R.id.llOrderVirtualRefund, "field 'llOrderVirtualRefund'");
    target.llOrderVirtualRefund = finder.castView(view, R.id.llOrderVirtualRefund, "field 'llOrderVirtualRefund'");
    // The description names both the field and the click method because this one view serves both
    // bindings. The listener is attached to the found view before the next lookup reuses the
    // variable.
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btnCommit, "field 'btnCommit'");
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled, which limits duplicate save requests from a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is ignored, because onViewClicked reads all its input from the
          // target's bound fields and its selection list.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCommit, "field 'rlCommit'");
    target.rlCommit = finder.castView(view, R.id.rlCommit, "field 'rlCommit'");
    view = finder.findRequiredView(source, R.id.xrvVirtualRefund, "field 'xrvVirtualRefund'");
    target.xrvVirtualRefund = finder.castView(view, R.id.xrvVirtualRefund, "field 'xrvVirtualRefund'");
    view = finder.findRequiredView(source, R.id.etMsg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.etMsg, "field 'etMsg'");
  }

  /**
   * Nulls every field bound here, so the target holds no references to these views once unbinding
   * is done.
   */
  @Override public void unbind(T target) {
    // The base binder clears the inherited fields first, and this override then clears the ones
    // set in bind, in the same order.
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
