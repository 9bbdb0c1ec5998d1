/*
 * Wires the shop fragment's views and click handlers out of an inflated view tree. bind looks up
 * each required view by resource ID, casts it into the target's fields, and attaches debounced
 * click listeners that forward to the target's search and reload methods. unbind clears the three
 * view fields so later code sees null instead of stale views. The target's view fields are only
 * usable between these two calls.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

public class ShopFragmentNew$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.shop.ShopFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this ID, and the quoted text names the field in
    // the error message.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.<XRefreshView>castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.<RecyclerView>castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.vStatusHight, "field 'vStatusHight'");
    target.vStatusHight = view;
    // Both entries call the same search(View); that method branches on the clicked view's ID.
    view = finder.findRequiredView(source, R.id.clSearch, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0); 
      }
    });
    view = finder.findRequiredView(source, R.id.clSelect, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0); 
      }
    });
    view = finder.findRequiredView(source, R.id.tvReload, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(); 
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.xrefreshview = null;
    target.rv = null;
    target.vStatusHight = null;
  }
}
