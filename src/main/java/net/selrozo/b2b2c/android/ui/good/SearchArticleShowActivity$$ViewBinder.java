/*
 * Looks up the search-result screen's views by id, stores three of them in the activity's fields,
 * and sends clicks on the back-to-top button, the cancel label and the search bar to the
 * activity's single onClick. bind lets the base binder run first. Every view here is required, so
 * a layout missing one of these ids makes binding fail with the quoted field or method name.
 * unbind clears only the three fields set here.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class SearchArticleShowActivity$$ViewBinder<T extends SearchArticleShowActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ivToTop, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.ivToTop, "field 'ivToTop'");
    // The listener is debounced, so a rapid repeat tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up only for its listener and gets no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvSearch = null;
    target.rv = null;
    target.ivToTop = null;
  }
}
