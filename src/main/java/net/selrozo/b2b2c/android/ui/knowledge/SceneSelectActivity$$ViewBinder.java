/*
 * Butter Knife binder for SceneSelectActivity: after the base class binds, it finds the two lists
 * and the ad image by id and casts them into the activity's fields. It also routes clicks on
 * iv_left to the activity's onClick through a debouncing listener. unbind nulls the three fields
 * after the base class unbinds.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class SceneSelectActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.knowledge.SceneSelectActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any fields owned by BaseActivity are set before this class's
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvLeft, "field 'rvLeft'");
    target.rvLeft = finder.castView(view, R.id.rvLeft, "field 'rvLeft'");
    view = finder.findRequiredView(source, R.id.rvRight, "field 'rvRight'");
    target.rvRight = finder.castView(view, R.id.rvRight, "field 'rvRight'");
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three view fields are cleared; the click listener stays on the iv_left view.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvLeft = null;
    target.rvRight = null;
    target.ivAd = null;
  }
}
