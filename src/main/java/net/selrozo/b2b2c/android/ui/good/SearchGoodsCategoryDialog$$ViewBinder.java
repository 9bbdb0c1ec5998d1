/*
 * Connects the views of the SearchGoodsCategoryDialog layout to the dialog's fields when bind
 * runs, and clears those fields again in unbind. Each findRequiredView call fails at bind time if
 * the layout lacks that id, so the layout and this class must keep the same ids. Clicks on btnBack
 * and rlCategory reach the dialog's onViewClicked through debouncing listeners, which drop a
 * second tap that arrives before the first has been handled. The other views are only assigned to
 * fields.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class SearchGoodsCategoryDialog$$ViewBinder<T extends SearchGoodsCategoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message raised when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // btnBack and rlCategory both call the same onViewClicked, which must tell them apart by
          // the view's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tvCommonTitle, "field 'tvCommonTitle'");
    target.tvCommonTitle = finder.castView(view, R.id.tvCommonTitle, "field 'tvCommonTitle'");
    view = finder.findRequiredView(source, R.id.btnClear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btnClear, "field 'btnClear'");
    view = finder.findRequiredView(source, R.id.rlMore, "field 'rlMore'");
    target.rlMore = finder.castView(view, R.id.rlMore, "field 'rlMore'");
    view = finder.findRequiredView(source, R.id.rlHeader, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rlHeader, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.rlCategory, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = finder.castView(view, R.id.rlCategory, "field 'rlCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.elvCategory, "field 'elvCategory'");
    target.elvCategory = finder.castView(view, R.id.elvCategory, "field 'elvCategory'");
    view = finder.findRequiredView(source, R.id.ivCategory, "field 'ivCategory'");
    target.ivCategory = finder.castView(view, R.id.ivCategory, "field 'ivCategory'");
    view = finder.findRequiredView(source, R.id.vhintMenu, "field 'vhintMenu'");
    // vhintMenu is stored as a plain View, so it needs no cast.
    target.vhintMenu = view;
  }

  /**
   * Every field set in bind is nulled here so the dialog holds no views after it is torn down; a
   * field added to bind needs a matching line in this method.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnMore = null;
    target.ivSearch = null;
    target.tvCommonTitle = null;
    target.btnClear = null;
    target.rlMore = null;
    target.rlHeader = null;
    target.rlCategory = null;
    target.elvCategory = null;
    target.ivCategory = null;
    target.vhintMenu = null;
  }
}
