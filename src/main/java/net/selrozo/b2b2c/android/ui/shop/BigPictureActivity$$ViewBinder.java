/*
 * Connects BigPictureActivity's views to its field and close handler. bind runs the parent binder
 * first, then looks up icvImg and ivClose in the inflated layout, and unbind later clears the
 * field.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;

/**
 * Binds icvImg and sends clicks on ivClose to onClick, which finishes the activity.
 * DebouncingOnClickListener drops rapid repeat taps.
 */
public class BigPictureActivity$$ViewBinder<T extends BigPictureActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared in BaseActivity are bound before this
    // class's own.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.icvImg, "field 'icvImg'");
    target.icvImg = finder.castView(view, R.id.icvImg, "field 'icvImg'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // ivClose is never stored in a field, so icvImg is the only reference to clear. The click
    // listener stays attached to the view.
    target.icvImg = null;
  }
}
