/*
 * Binds the views of a checkout screen's layout to fields of its activity and sends clicks on
 * eight of those views to the activity's single onViewClicked method. bind first lets the parent
 * binder do its own work, then looks up each id in the source, casts it to the field's declared
 * type and stores it. Clickable views also get a debouncing listener that forwards the clicked
 * View, so onViewClicked must tell the controls apart by id. unbind clears the same forty-three
 * fields after the parent's cleanup; the click listeners stay attached to their views.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

/**
 * T is bounded to BuyStep1Activity so that every field and onViewClicked reached through target
 * exists on the type; subclasses of that activity reuse this binder through the same bound.
 */
public class BuyStep1Activity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * target is final because each anonymous click listener captures it. The lookup order only
   * matters for the reused local view, since each listener must be attached before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so anything it binds on the base activity is in place before
    // the views below are looked up.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each value is used only until the next
    // findRequiredView call replaces it.
    View view;
    // findRequiredView fails with an exception when the id is absent from the source instead of
    // returning null, so a layout without any of these ids stops binding at that point. The quoted
    // text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.rlNoAddressHint, "field 'rlNoAddressHint'");
    // castView casts to the type of the field being assigned; a view of a different class in the
    // layout fails here rather than later at first use.
    target.rlNoAddressHint = finder.castView(view, R.id.rlNoAddressHint, "field 'rlNoAddressHint'");
    view = finder.findRequiredView(source, R.id.tvAddressMemberName, "field 'tvAddressMemberName'");
    target.tvAddressMemberName = finder.castView(view, R.id.tvAddressMemberName, "field 'tvAddressMemberName'");
    view = finder.findRequiredView(source, R.id.ivAddress, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.ivAddress, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'");
    target.tvAddressMemberArea = finder.castView(view, R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'");
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    view = finder.findRequiredView(source, R.id.rlAddressInfo, "field 'rlAddressInfo'");
    target.rlAddressInfo = finder.castView(view, R.id.rlAddressInfo, "field 'rlAddressInfo'");
    // The description mentions both the field and the handler because this one view serves as a
    // stored field and as a click target.
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked View itself is passed on, which is how the shared handler can branch on its
        // id; all eight listeners in this method call this same handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStoreData, "field 'llStoreData'");
    target.llStoreData = finder.castView(view, R.id.llStoreData, "field 'llStoreData'");
    view = finder.findRequiredView(source, R.id.tvRPName, "field 'tvRPName'");
    target.tvRPName = finder.castView(view, R.id.tvRPName, "field 'tvRPName'");
    view = finder.findRequiredView(source, R.id.llRPName, "field 'llRPName'");
    target.llRPName = finder.castView(view, R.id.llRPName, "field 'llRPName'");
    // Same pattern as the address row: stored in llRP, then wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.llRP, "field 'llRP' and method 'onViewClicked'");
    target.llRP = finder.castView(view, R.id.llRP, "field 'llRP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShowOnpayID, "field 'tvShowOnpayID'");
    target.tvShowOnpayID = finder.castView(view, R.id.tvShowOnpayID, "field 'tvShowOnpayID'");
    // The container row is the click target here; the tvShowOnpayID text and ivShowOnpayID image
    // inside it are bound without listeners.
    view = finder.findRequiredView(source, R.id.llShowOnpayID, "field 'llShowOnpayID' and method 'onViewClicked'");
    target.llShowOnpayID = finder.castView(view, R.id.llShowOnpayID, "field 'llShowOnpayID'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These two views and the group bound next are only stored; any reaction to a change of choice
    // must be wired elsewhere, since no listener is set on them here.
    view = finder.findRequiredView(source, R.id.ifshowOnpayID, "field 'ifshowOnpayID'");
    target.ifshowOnpayID = finder.castView(view, R.id.ifshowOnpayID, "field 'ifshowOnpayID'");
    view = finder.findRequiredView(source, R.id.ifshowOffpayID, "field 'ifshowOffpayID'");
    target.ifshowOffpayID = finder.castView(view, R.id.ifshowOffpayID, "field 'ifshowOffpayID'");
    view = finder.findRequiredView(source, R.id.rgShowPayID, "field 'rgShowPayID'");
    target.rgShowPayID = finder.castView(view, R.id.rgShowPayID, "field 'rgShowPayID'");
    view = finder.findRequiredView(source, R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'");
    target.tvNoGoodsWarning = finder.castView(view, R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'");
    view = finder.findRequiredView(source, R.id.tvMoneyAll, "field 'tvMoneyAll'");
    target.tvMoneyAll = finder.castView(view, R.id.tvMoneyAll, "field 'tvMoneyAll'");
    // The order commit button follows the same debounced path, so a quick double tap does not
    // produce two onViewClicked calls from this button.
    view = finder.findRequiredView(source, R.id.btnCommitOrder, "field 'btnCommitOrder' and method 'onViewClicked'");
    target.btnCommitOrder = finder.castView(view, R.id.btnCommitOrder, "field 'btnCommitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
    target.llCommit = finder.castView(view, R.id.llCommit, "field 'llCommit'");
    view = finder.findRequiredView(source, R.id.tvGoodsmount, "field 'tvGoodsmount'");
    target.tvGoodsmount = finder.castView(view, R.id.tvGoodsmount, "field 'tvGoodsmount'");
    view = finder.findRequiredView(source, R.id.tvFreight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tvFreight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tvDiscountStores, "field 'tvDiscountStores'");
    target.tvDiscountStores = finder.castView(view, R.id.tvDiscountStores, "field 'tvDiscountStores'");
    view = finder.findRequiredView(source, R.id.tvMallPreferential, "field 'tvMallPreferential'");
    target.tvMallPreferential = finder.castView(view, R.id.tvMallPreferential, "field 'tvMallPreferential'");
    view = finder.findRequiredView(source, R.id.tvCouponNum, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tvCouponNum, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
    // ivClose is clickable while rlOrderHint, bound right after it, is not; any closing of that
    // hint happens inside onViewClicked.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlOrderHint, "field 'rlOrderHint'");
    target.rlOrderHint = finder.castView(view, R.id.rlOrderHint, "field 'rlOrderHint'");
    view = finder.findRequiredView(source, R.id.tvTaxes, "field 'tvTaxes'");
    target.tvTaxes = finder.castView(view, R.id.tvTaxes, "field 'tvTaxes'");
    view = finder.findRequiredView(source, R.id.rlTaxes, "field 'rlTaxes'");
    target.rlTaxes = finder.castView(view, R.id.rlTaxes, "field 'rlTaxes'");
    view = finder.findRequiredView(source, R.id.tvIDCard, "field 'tvIDCard'");
    target.tvIDCard = finder.castView(view, R.id.tvIDCard, "field 'tvIDCard'");
    // The edit icon and the save button bound below both go through onViewClicked, the same as
    // every other clickable view here.
    view = finder.findRequiredView(source, R.id.ivIDCardEdit, "field 'ivIDCardEdit' and method 'onViewClicked'");
    target.ivIDCardEdit = finder.castView(view, R.id.ivIDCardEdit, "field 'ivIDCardEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIDCardContent, "field 'tvIDCardContent'");
    target.tvIDCardContent = finder.castView(view, R.id.tvIDCardContent, "field 'tvIDCardContent'");
    view = finder.findRequiredView(source, R.id.rlIDCardShow, "field 'rlIDCardShow'");
    target.rlIDCardShow = finder.castView(view, R.id.rlIDCardShow, "field 'rlIDCardShow'");
    view = finder.findRequiredView(source, R.id.btnSaveIDCard, "field 'btnSaveIDCard' and method 'onViewClicked'");
    target.btnSaveIDCard = finder.castView(view, R.id.btnSaveIDCard, "field 'btnSaveIDCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // etIDCardEdit is only bound; no text listener is attached in this method.
    view = finder.findRequiredView(source, R.id.etIDCardEdit, "field 'etIDCardEdit'");
    target.etIDCardEdit = finder.castView(view, R.id.etIDCardEdit, "field 'etIDCardEdit'");
    view = finder.findRequiredView(source, R.id.rlIDCardEdit, "field 'rlIDCardEdit'");
    target.rlIDCardEdit = finder.castView(view, R.id.rlIDCardEdit, "field 'rlIDCardEdit'");
    view = finder.findRequiredView(source, R.id.llIDCard, "field 'llIDCard'");
    target.llIDCard = finder.castView(view, R.id.llIDCard, "field 'llIDCard'");
    // svBuyStep is stored like any other view; its exact type comes from the field declaration
    // through castView.
    view = finder.findRequiredView(source, R.id.svBuyStep, "field 'svBuyStep'");
    target.svBuyStep = finder.castView(view, R.id.svBuyStep, "field 'svBuyStep'");
    view = finder.findRequiredView(source, R.id.tvAddressWarning, "field 'tvAddressWarning'");
    target.tvAddressWarning = finder.castView(view, R.id.tvAddressWarning, "field 'tvAddressWarning'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.ivShowOnpayID, "field 'ivShowOnpayID'");
    target.ivShowOnpayID = finder.castView(view, R.id.ivShowOnpayID, "field 'ivShowOnpayID'");
    view = finder.findRequiredView(source, R.id.ivDefault, "field 'ivDefault'");
    target.ivDefault = finder.castView(view, R.id.ivDefault, "field 'ivDefault'");
    // iv_left is looked up only for its click listener and is stored in no field, so it is the one
    // lookup with nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind is only valid after bind on the same target, and it must not touch views after this
   * point, since every field becomes null.
   */
  @Override public void unbind(T target) {
    // The parent clears its own bindings first; the order mirrors bind, parent work before this
    // class's fields.
    super.unbind(target);

    // All forty-three fields assigned in bind are set to null here, one for one, which drops the
    // activity's references to the views.
    target.rlNoAddressHint = null;
    target.tvAddressMemberName = null;
    target.ivAddress = null;
    target.tvAddressMemberArea = null;
    target.llArea = null;
    target.rlAddressInfo = null;
    target.rlAddress = null;
    target.llStoreData = null;
    target.tvRPName = null;
    target.llRPName = null;
    target.llRP = null;
    target.tvShowOnpayID = null;
    target.llShowOnpayID = null;
    target.ifshowOnpayID = null;
    target.ifshowOffpayID = null;
    target.rgShowPayID = null;
    target.tvNoGoodsWarning = null;
    target.tvMoneyAll = null;
    target.btnCommitOrder = null;
    target.llCommit = null;
    target.tvGoodsmount = null;
    target.tvFreight = null;
    target.tvDiscountStores = null;
    target.tvMallPreferential = null;
    target.tvCouponNum = null;
    target.ivHint = null;
    target.ivClose = null;
    target.rlOrderHint = null;
    target.tvTaxes = null;
    target.rlTaxes = null;
    target.tvIDCard = null;
    target.ivIDCardEdit = null;
    target.tvIDCardContent = null;
    target.rlIDCardShow = null;
    target.btnSaveIDCard = null;
    target.etIDCardEdit = null;
    target.rlIDCardEdit = null;
    target.llIDCard = null;
    target.svBuyStep = null;
    target.tvAddressWarning = null;
    target.tvNum = null;
    target.ivShowOnpayID = null;
    // The listeners set in bind are not removed, so a view kept alive elsewhere can still call
    // onViewClicked on the target after its fields are null.
    target.ivDefault = null;
  }
}
