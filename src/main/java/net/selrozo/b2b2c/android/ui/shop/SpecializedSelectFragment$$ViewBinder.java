/*
 * Connects the filter fragment's views to its fields and click handler using ButterKnife's Finder.
 * bind looks up two grids and six price boxes by id and stores each in the matching field of the
 * target. It routes clicks on the six boxes and on tvReset and tvSelect to the same
 * target.search(View), which tells them apart by view id. unbind nulls the eight fields again. The
 * fragment calls these through ButterKnife.bind and ButterKnife.unbind.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class SpecializedSelectFragment$$ViewBinder<T extends SpecializedSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description if the id is absent from
    // the layout, so every id used here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.rvDeep2, "field 'rvDeep2'");
    target.rvDeep2 = finder.castView(view, R.id.rvDeep2, "field 'rvDeep2'");
    view = finder.findRequiredView(source, R.id.rvDeep3, "field 'rvDeep3'");
    target.rvDeep3 = finder.castView(view, R.id.rvDeep3, "field 'rvDeep3'");
    view = finder.findRequiredView(source, R.id.cbPrice1, "field 'cbPrice1' and method 'search'");
    target.cbPrice1 = finder.castView(view, R.id.cbPrice1, "field 'cbPrice1'");
    // Each box is both a field and a click source. DebouncingOnClickListener drops clicks that
    // arrive before it re-enables itself, so a quick double tap reaches search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPrice2, "field 'cbPrice2' and method 'search'");
    target.cbPrice2 = finder.castView(view, R.id.cbPrice2, "field 'cbPrice2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPrice3, "field 'cbPrice3' and method 'search'");
    target.cbPrice3 = finder.castView(view, R.id.cbPrice3, "field 'cbPrice3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPrice4, "field 'cbPrice4' and method 'search'");
    target.cbPrice4 = finder.castView(view, R.id.cbPrice4, "field 'cbPrice4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPrice5, "field 'cbPrice5' and method 'search'");
    target.cbPrice5 = finder.castView(view, R.id.cbPrice5, "field 'cbPrice5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPrice6, "field 'cbPrice6' and method 'search'");
    target.cbPrice6 = finder.castView(view, R.id.cbPrice6, "field 'cbPrice6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    // tvReset and tvSelect are bound for clicks only; the fragment keeps no field for them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvReset, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSelect, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views. The fragment checks rvDeep2
    // for null to learn that its views were unbound.
    target.rvDeep2 = null;
    target.rvDeep3 = null;
    target.cbPrice1 = null;
    target.cbPrice2 = null;
    target.cbPrice3 = null;
    target.cbPrice4 = null;
    target.cbPrice5 = null;
    target.cbPrice6 = null;
  }
}
