/*
 * Binds MenuFragment's list, ad image, scroll view and item list from its layout, and routes
 * clicks on the message icon to onViewClicked. The message icon is a click target only and gets no
 * field. unbind clears the four fields but leaves the listener on the view.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMenu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rvMenu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.svMenuItem, "field 'svMenuItem'");
    target.svMenuItem = finder.castView(view, R.id.svMenuItem, "field 'svMenuItem'");
    view = finder.findRequiredView(source, R.id.rvMenuItem, "field 'rvMenuItem'");
    target.rvMenuItem = finder.castView(view, R.id.rvMenuItem, "field 'rvMenuItem'");
    // The description names the method, so a missing id is reported against onViewClicked.
    view = finder.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvMenu = null;
    target.ivAd = null;
    target.svMenuItem = null;
    target.rvMenuItem = null;
  }
}
