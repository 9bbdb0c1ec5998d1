/*
 * Generated ButterKnife binder for PaySuccessActivity. bind first calls the parent binder, then
 * finds each required view in the source by id. It casts four of them into the target's fields and
 * gives four clickable views debounced listeners that all call the same onViewClicked. unbind runs
 * the parent unbind and then nulls those four fields.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted label identifies the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvWay, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tvWay, "field 'tvWay'");
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    view = finder.findRequiredView(source, R.id.tvGoAhead, "method 'onViewClicked'");
    // tvGoAhead, tvSeeDetails and both toolbar icons share one handler, which branches on the
    // clicked view's id. Debouncing drops repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSeeDetails, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The click listeners are not removed here; only the field references are cleared.
    target.tvDesc = null;
    target.tvAmount = null;
    target.tvWay = null;
    target.sToolbar = null;
  }
}
