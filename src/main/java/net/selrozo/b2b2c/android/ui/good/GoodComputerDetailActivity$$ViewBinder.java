/*
 * Runs the base binder first, then looks up the required view wvComputerDetail in the source and
 * stores it in the activity's field of the same name. Unbind runs the base unbind and then clears
 * that field.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GoodComputerDetailActivity$$ViewBinder<T extends GoodComputerDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.wvComputerDetail, "field 'wvComputerDetail'");
    target.wvComputerDetail = finder.castView(view, R.id.wvComputerDetail, "field 'wvComputerDetail'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.wvComputerDetail = null;
  }
}
