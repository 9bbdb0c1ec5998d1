/*
 * Connects MineFragment's layout to the fragment. bind looks up each required view by id under
 * source and stores the avatar, the member name and the card container in the fragment's fields.
 * It points every clickable row at one of three handlers, onClick, onOrderClick or onRefundClick,
 * through a DebouncingOnClickListener, which drops taps that repeat too fast. unbind clears only
 * the three stored fields, so bind must run before any handler or field is used.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field in that error. A layout without ivAvatar therefore fails here at bind, not later
    // at first use.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    // castView casts the found view to the field's declared type; a view of another type fails
    // with the same description.
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    // tvMemberName is both a stored field and a click target, so the same view is kept and also
    // gets the onClick listener below.
    view = finder.findRequiredView(source, R.id.tvMemberName, "field 'tvMemberName' and method 'onClick'");
    target.tvMemberName = finder.castView(view, R.id.tvMemberName, "field 'tvMemberName'");
    // Each listener passes the tapped view through, so the handler can switch on its id or read
    // its tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCards, "field 'llCards'");
    target.llCards = finder.castView(view, R.id.llCards, "field 'llCards'");
    // From here on the rows are only click targets; the fragment never keeps a reference to them.
    view = finder.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFavorites, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlVoucher, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBargain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShowOrders, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTweet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAccountBind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlConsult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAddCard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAbout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCommonProblem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five order views share onOrderClick, which reads the order state from each view's tag
    // rather than from its id.
    view = finder.findRequiredView(source, R.id.tvOrderAll, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNew, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderPay, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderSend, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNoEval, "method 'onOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    // The refund and return rows share onRefundClick and are told apart by their tag, not their
    // id.
    view = finder.findRequiredView(source, R.id.rlRefund, "method 'onRefundClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlReturn, "method 'onRefundClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundClick(p0);
      }
    });
  }

  /**
   * Only the three stored fields are nulled. MineFragment checks tvMemberName and llCards for null
   * to tell whether its view is still bound.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvMemberName = null;
    target.llCards = null;
  }
}
