/*
 * Connects SceneSelectFragment's two lists and ad image to its fields. bind looks each id up in
 * the fragment's view, which must contain all three. unbind sets them to null again once the
 * fragment calls ButterKnife.unbind.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class SceneSelectFragment$$ViewBinder<T extends SceneSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvLeft, "field 'rvLeft'");
    target.rvLeft = finder.castView(view, R.id.rvLeft, "field 'rvLeft'");
    view = finder.findRequiredView(source, R.id.rvRight, "field 'rvRight'");
    target.rvRight = finder.castView(view, R.id.rvRight, "field 'rvRight'");
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
  }

  /**
   * There is no parent binder here, so only these three fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.rvLeft = null;
    target.rvRight = null;
    target.ivAd = null;
  }
}
