/*
 * Binds the area detail screen's list, titles, web view, toolbar, icon and scroll container into
 * its fields, and routes the two left icons and the right icon to its onClick handler. Each view
 * is looked up by id in the source and cast to the field's type. The click listeners are
 * debounced, so a burst of taps reaches onClick once. unbind clears every bound field but leaves
 * the listeners on the views.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tencent.smtt.sdk.WebView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.custom.CircleImageView;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class ProductAreaSelectActivity$$ViewBinder<T extends ProductAreaSelectActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the parent activity's bindings exist before this screen's
    // own.
    super.bind(finder, target, source);
    
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitleE, "field 'tvTitleE'");
    target.tvTitleE = finder.castView(view, R.id.tvTitleE, "field 'tvTitleE'");
    // The view with id web is stored in the field named wvContent; the quoted description used in
    // the missing-view error names the field, not the id.
    view = finder.findRequiredView(source, R.id.web, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.web, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.sToolbar, "field 'sToolbar'");
    target.sToolbar = finder.castView(view, R.id.sToolbar, "field 'sToolbar'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right icon uses the same shared handler, and onClick tells the three icons apart by view
    // id.
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.tvTitle = null;
    target.tvTitleE = null;
    target.wvContent = null;
    target.sToolbar = null;
    target.ivIcon = null;
    target.sl = null;
  }
}
