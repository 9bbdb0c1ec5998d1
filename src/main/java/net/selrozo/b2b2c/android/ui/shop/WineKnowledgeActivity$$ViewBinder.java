/*
 * Binds a WineKnowledgeActivity to its inflated layout. bind runs the base binder first, then
 * looks up the four background image views and stores them in the activity's fields. It also
 * attaches debounced click listeners to the back arrow and the four category tiles, and each of
 * these forwards to the activity's onClick. unbind clears only the four image fields, after the
 * base unbind.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class WineKnowledgeActivity$$ViewBinder<T extends WineKnowledgeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // missing field in that error.
    view = finder.findRequiredView(source, R.id.ivBg1, "field 'ivBg1'");
    target.ivBg1 = finder.castView(view, R.id.ivBg1, "field 'ivBg1'");
    view = finder.findRequiredView(source, R.id.ivBg2, "field 'ivBg2'");
    target.ivBg2 = finder.castView(view, R.id.ivBg2, "field 'ivBg2'");
    view = finder.findRequiredView(source, R.id.ivBg3, "field 'ivBg3'");
    target.ivBg3 = finder.castView(view, R.id.ivBg3, "field 'ivBg3'");
    view = finder.findRequiredView(source, R.id.ivBg4, "field 'ivBg4'");
    target.ivBg4 = finder.castView(view, R.id.ivBg4, "field 'ivBg4'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clProduct, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clGrape, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clDish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clTaste, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the image references are released; the click listeners stay on their views.
    target.ivBg1 = null;
    target.ivBg2 = null;
    target.ivBg3 = null;
    target.ivBg4 = null;
  }
}
