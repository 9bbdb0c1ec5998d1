/*
 * Wires PayFailActivity's views and clicks for ButterKnife. bind finds each required view in the
 * source by id and casts it into the matching target field. It also gives three clickable views
 * debounced listeners that all forward to one onViewClicked method, and unbind clears the fields
 * again. The parent binder runs first in both methods.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

public class PayFailActivity$$ViewBinder<T extends PayFailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so every id here
    // must exist there. The quoted text names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvWay, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tvWay, "field 'tvWay'");
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    view = finder.findRequiredView(source, R.id.tvGoAhead, "method 'onViewClicked'");
    // Three ids share one handler, and the activity tells them apart by the clicked view's id.
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap runs the handler once.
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

    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.tvDesc = null;
    target.tvAmount = null;
    target.tvWay = null;
    target.sToolbar = null;
  }
}
