/*
 * Binds ShopFragment's views for ButterKnife. For each id, bind asks the Finder for a required
 * view in source, casts it and stores it in the matching field of target. It also puts debounced
 * click listeners on four views that forward to the fragment's gotoTop, onViewClicked and search
 * methods. unbind nulls the nine stored fields but leaves the listeners on the views, so the
 * fragment must not touch those fields after unbinding.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.stx.xhb.xbanner.XBanner;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.util.MyNextScroll;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

public class ShopFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.shop.ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; the quoted description names the field or method in the failure
    // message when the id is not in source.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.top_btn, "field 'toTopBtn' and method 'gotoTop'");
    target.toTopBtn = finder.castView(view, R.id.top_btn, "field 'toTopBtn'");
    // The debouncing listener drops rapid repeated clicks, so a burst of taps runs gotoTop once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.gotoTop(view);
        }
      });
    view = finder.findRequiredView(source, R.id.sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.homeViewID, "field 'homeViewID'");
    target.homeViewID = finder.castView(view, R.id.homeViewID, "field 'homeViewID'");
    view = finder.findRequiredView(source, R.id.tvReload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = finder.castView(view, R.id.tvReload, "field 'tvReload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rlNoNetwork, "field 'rlNoNetwork'");
    target.rlNoNetwork = finder.castView(view, R.id.rlNoNetwork, "field 'rlNoNetwork'");
    view = finder.findRequiredView(source, R.id.vStatusHight, "field 'vStatusHight'");
    // The field is a plain View, so the found view is stored without a cast.
    target.vStatusHight = view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // clSearch and clSelect get no field, only a listener. Both go to search, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.clSearch, "method 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.search(view);
        }
      });
    view = finder.findRequiredView(source, R.id.clSelect, "method 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.search(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; clSearch and clSelect were never stored, so they have nothing
    // to null.
    target.banner = null;
    target.xrefreshview = null;
    target.toTopBtn = null;
    target.scrollView = null;
    target.homeViewID = null;
    target.tvReload = null;
    target.rlNoNetwork = null;
    target.vStatusHight = null;
    target.head = null;
  }
}
