/*
 * Keeps the store goods list screen's menu image as a field. It wires the menu, back, search text
 * and classify views to the screen's doClick through debouncing listeners. Only imgMenu is stored,
 * so unbind clears just that field; the other three exist only through their listeners. Every id
 * must be present in the layout, or binding fails at that view.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class StoreGoodsListFragmentManager$$ViewBinder<T extends StoreGoodsListFragmentManager> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The message names both field and method, because this one view is stored and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'doClick'");
    target.imgMenu = finder.castView(view, R.id.imgMenu, "field 'imgMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The search text is bound for clicks like the buttons, so tapping it reaches doClick rather
    // than only focusing the field.
    view = finder.findRequiredView(source, R.id.etSearchText, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgClassify, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.imgMenu = null;
  }
}
