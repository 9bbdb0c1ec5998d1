/*
 * Binds the dialog's views and click handlers by resource id for ButterKnife, and clears them
 * again on unbind. bind finds each required view in the source, casts it into the matching field
 * of the target, and attaches debouncing click listeners for minus, add, buy and close. unbind
 * sets the same twelve fields back to null.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

public class GoodDetailsSpecDialog$$ViewBinder<T extends GoodDetailsSpecDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the source, and the description
    // string names the field, or the field and method, in that error.
    view = finder.findRequiredView(source, R.id.ivSelectedGoodsImg, "field 'ivSelectedGoodsImg'");
    target.ivSelectedGoodsImg = finder.castView(view, R.id.ivSelectedGoodsImg, "field 'ivSelectedGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
    target.tvSpecName = finder.castView(view, R.id.tvSpecName, "field 'tvSpecName'");
    // The one view found here is both cast into the field and given the click listener, so the
    // field and the click source are the same object.
    view = finder.findRequiredView(source, R.id.btnAppCommonMinus, "field 'btnAppCommonMinus' and method 'btnAppCommonMinusClick'");
    target.btnAppCommonMinus = finder.castView(view, R.id.btnAppCommonMinus, "field 'btnAppCommonMinus'");
    // DebouncingOnClickListener ignores a further click posted before the first is handled, so a
    // double tap calls the dialog handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnAppCommonMinusClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvAppCommonCount, "field 'tvAppCommonCount'");
    target.tvAppCommonCount = finder.castView(view, R.id.tvAppCommonCount, "field 'tvAppCommonCount'");
    view = finder.findRequiredView(source, R.id.btnAppCommonAdd, "field 'btnAppCommonAdd' and method 'btnAppCommonAddClick'");
    target.btnAppCommonAdd = finder.castView(view, R.id.btnAppCommonAdd, "field 'btnAppCommonAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnAppCommonAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvStorage, "field 'tvStorage'");
    target.tvStorage = finder.castView(view, R.id.tvStorage, "field 'tvStorage'");
    view = finder.findRequiredView(source, R.id.tvBatchNum, "field 'tvBatchNum'");
    target.tvBatchNum = finder.castView(view, R.id.tvBatchNum, "field 'tvBatchNum'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum'");
    target.tvSelectNum = finder.castView(view, R.id.tvSelectNum, "field 'tvSelectNum'");
    // Unlike the other handlers, the buy handler receives the clicked view, and onClick switches
    // on that view's id.
    view = finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btnBuy, "field 'btnBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvSelectSpec, "field 'rvSelectSpec'");
    target.rvSelectSpec = finder.castView(view, R.id.rvSelectSpec, "field 'rvSelectSpec'");
    // ivOut is bound only to a method, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivOut, "method 'ivOutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ivOutClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind stay attached to the views
    // themselves.
    target.ivSelectedGoodsImg = null;
    target.tvPrice = null;
    target.tvSpecName = null;
    target.btnAppCommonMinus = null;
    target.tvAppCommonCount = null;
    target.btnAppCommonAdd = null;
    target.tvStorage = null;
    target.tvBatchNum = null;
    target.tvName = null;
    target.tvSelectNum = null;
    target.btnBuy = null;
    target.rvSelectSpec = null;
  }
}
