/*
 * Binds ShopSelectActivity's views and its back-button click for ButterKnife. The base activity's
 * binder runs first in both bind and unbind, so fields declared in the base class are set and
 * cleared alongside these. bind casts each required view into its typed field and forwards
 * debounced clicks on the back arrow to the target's onClick. unbind clears the five fields bound
 * here.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ShopSelectActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.shop.ShopSelectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the local lookups, so the base class's fields are already set when this class's
    // fields are assigned.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.<TabLayout>castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.<ViewPager>castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewEmpty = finder.<ConstraintLayout>castView(view, R.id.viewEmpty, "field 'viewEmpty'");
    view = finder.findRequiredView(source, R.id.groupEmpty, "field 'groupEmpty'");
    target.groupEmpty = finder.<Group>castView(view, R.id.groupEmpty, "field 'groupEmpty'");
    view = finder.findRequiredView(source, R.id.tvEmptyButton, "field 'tvEmptyButton'");
    target.tvEmptyButton = finder.<TextView>castView(view, R.id.tvEmptyButton, "field 'tvEmptyButton'");
    // The back arrow is the only click bound here; onClick checks the view ID before acting.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0); 
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the base class's fields first, then this class's own five fields.
    super.unbind(target);
    target.tab = null;
    target.vp = null;
    target.viewEmpty = null;
    target.groupEmpty = null;
    target.tvEmptyButton = null;
  }
}
