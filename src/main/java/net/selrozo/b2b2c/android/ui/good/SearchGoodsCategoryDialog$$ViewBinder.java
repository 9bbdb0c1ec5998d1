package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class SearchGoodsCategoryDialog$$ViewBinder<T extends SearchGoodsCategoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.ViewIds.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.ViewIds.btnBack, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.ViewIds.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.ViewIds.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.ViewIds.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.ViewIds.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.ViewIds.tvCommonTitle, "field 'tvCommonTitle'");
    target.tvCommonTitle = finder.castView(view, R.ViewIds.tvCommonTitle, "field 'tvCommonTitle'");
    view = finder.findRequiredView(source, R.ViewIds.btnClear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.ViewIds.btnClear, "field 'btnClear'");
    view = finder.findRequiredView(source, R.ViewIds.rlMore, "field 'rlMore'");
    target.rlMore = finder.castView(view, R.ViewIds.rlMore, "field 'rlMore'");
    view = finder.findRequiredView(source, R.ViewIds.rlHeader, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.ViewIds.rlHeader, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.ViewIds.rlCategory, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = finder.castView(view, R.ViewIds.rlCategory, "field 'rlCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.ViewIds.elvCategory, "field 'elvCategory'");
    target.elvCategory = finder.castView(view, R.ViewIds.elvCategory, "field 'elvCategory'");
    view = finder.findRequiredView(source, R.ViewIds.ivCategory, "field 'ivCategory'");
    target.ivCategory = finder.castView(view, R.ViewIds.ivCategory, "field 'ivCategory'");
    view = finder.findRequiredView(source, R.ViewIds.vhintMenu, "field 'vhintMenu'");
    target.vhintMenu = view;
  }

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
