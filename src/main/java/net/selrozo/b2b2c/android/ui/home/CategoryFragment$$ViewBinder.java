/*
 * Copies the reload label and no-network panel from the inflated view into the fragment's fields,
 * and clears them again on unbind.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tvReload, "field 'tvReload'");
    target.tvReload = finder.castView(view, R.id.tvReload, "field 'tvReload'");
    view = finder.findRequiredView(source, R.id.rlNoNetwork, "field 'rlNoNetwork'");
    target.rlNoNetwork = finder.castView(view, R.id.rlNoNetwork, "field 'rlNoNetwork'");
  }

  @Override public void unbind(T target) {
    target.tvReload = null;
    target.rlNoNetwork = null;
  }
}
