/*
 * Butter Knife binder for WineKnowledgeFragment, implementing ViewBinder directly with no parent
 * binder. bind looks up five background images and the status-bar spacer, then attaches a
 * debouncing click listener to each of five tiles. Every listener forwards the clicked view to the
 * fragment's onClick, which chooses the action by view id. unbind nulls only the six view fields.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class WineKnowledgeFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.knowledge.WineKnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBg0, "field 'ivBg0'");
    target.ivBg0 = finder.castView(view, R.id.ivBg0, "field 'ivBg0'");
    view = finder.findRequiredView(source, R.id.ivBg1, "field 'ivBg1'");
    target.ivBg1 = finder.castView(view, R.id.ivBg1, "field 'ivBg1'");
    view = finder.findRequiredView(source, R.id.ivBg2, "field 'ivBg2'");
    target.ivBg2 = finder.castView(view, R.id.ivBg2, "field 'ivBg2'");
    view = finder.findRequiredView(source, R.id.ivBg3, "field 'ivBg3'");
    target.ivBg3 = finder.castView(view, R.id.ivBg3, "field 'ivBg3'");
    view = finder.findRequiredView(source, R.id.ivBg4, "field 'ivBg4'");
    target.ivBg4 = finder.castView(view, R.id.ivBg4, "field 'ivBg4'");
    // The spacer field is typed as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.vStatusHight, "field 'vStatusHight'");
    target.vStatusHight = view;
    // Each tile gets its own DebouncingOnClickListener, which drops repeat clicks arriving in
    // quick succession so a double tap does not open two screens.
    view = finder.findRequiredView(source, R.id.clSence, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clProduct, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clGrape, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clDish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clTaste, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached to the tile views; only the fields that reference views are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.ivBg0 = null;
    target.ivBg1 = null;
    target.ivBg2 = null;
    target.ivBg3 = null;
    target.ivBg4 = null;
    target.vStatusHight = null;
  }
}
