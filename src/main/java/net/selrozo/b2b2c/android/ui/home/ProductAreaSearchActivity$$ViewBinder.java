/*
 * Binds the search screen's views into its fields and routes both back icons to its onClick
 * handler. bind looks up each required view by id in the source, casts it into the matching field
 * of the target and attaches debounced click listeners; unbind clears the two fields so the
 * activity no longer holds its views.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class ProductAreaSearchActivity$$ViewBinder<T extends ProductAreaSearchActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    
    View view;
    // The quoted description names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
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
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.etSearch = null;
  }
}
