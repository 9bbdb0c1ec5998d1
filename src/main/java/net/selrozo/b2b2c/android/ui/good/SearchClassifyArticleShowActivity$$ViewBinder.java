/*
 * Binds the classify search screen's text box and list to the activity's fields and sends
 * debounced cancel clicks to its onClick. unbind clears the two fields. Every view is required, so
 * a layout without one of these ids makes binding fail with the quoted name.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class SearchClassifyArticleShowActivity$$ViewBinder<T extends SearchClassifyArticleShowActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    // Cancel gets only a listener and no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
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

    target.etSearch = null;
    target.rv = null;
  }
}
