/*
 * Binds the search screen's views after the base class has bound its own. Two required lists are
 * looked up and cast into the activity's fields. Both icons get debounced listeners that pass the
 * clicked view to the activity's onClick. Unbinding nulls only the two list fields.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class GrapeSearchActivity$$ViewBinder<T extends GrapeSearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so inherited fields exist before this class adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvLeft, "field 'rvLeft'");
    target.rvLeft = finder.castView(view, R.id.rvLeft, "field 'rvLeft'");
    view = finder.findRequiredView(source, R.id.rvRight, "field 'rvRight'");
    target.rvRight = finder.castView(view, R.id.rvRight, "field 'rvRight'");
    // The description string names what needs this view and goes into ButterKnife's error if the
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvLeft = null;
    target.rvRight = null;
  }
}
