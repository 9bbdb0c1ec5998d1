/*
 * Binds HomeFragment's views and click handlers from its layout, and clears the view fields again
 * on unbind. bind looks up each id, stores five of them cast to their field types, and stores the
 * status-bar spacer as a plain View. It routes clicks on seven ids, ImageViewSquare5 among them,
 * into the single search method. unbind must run before the fragment's view is dropped; the
 * fragment's async callbacks test these fields for null to tell whether the view still exists.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is missing from the layout; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.vStatusHight, "field 'vStatusHight'");
    // The spacer only needs its layout params set, so it is stored as a plain View with no cast.
    target.vStatusHight = view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    // This id is both a field and a click target, so one lookup serves both the field and the
    // listener below.
    view = finder.findRequiredView(source, R.id.ImageViewSquare5, "field 'ImageViewSquare5' and method 'search'");
    target.ImageViewSquare5 = finder.castView(view, R.id.ImageViewSquare5, "field 'ImageViewSquare5'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // From here on the ids are click targets only: no field is stored, and search tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.clSearch, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImageViewSquare1, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImageViewSquare2, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImageViewSquare3, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImageViewSquare4, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clSelect, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and go away with the view
    // tree.
    target.rv = null;
    target.banner = null;
    target.sl = null;
    target.vStatusHight = null;
    target.xrefreshview = null;
    target.ImageViewSquare5 = null;
  }
}
