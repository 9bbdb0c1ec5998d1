/*
 * Attaches AddCardActivity's layout views to its fields. bind first lets BaseActivity's binder set
 * the inherited fields, then looks up ten required views by id and stores each one. Taps on Cancel
 * and Save go to onViewClicked through debouncing listeners. unbind mirrors this, calling the
 * parent first and then clearing all ten fields. A missing id or a wrong view type fails at bind
 * with the quoted field name.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited fields are set before this class's own;
    // skipping it would leave the base views null.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.llNoAddCard, "field 'llNoAddCard'");
    target.llNoAddCard = finder.castView(view, R.id.llNoAddCard, "field 'llNoAddCard'");
    view = finder.findRequiredView(source, R.id.llAddCard, "field 'llAddCard'");
    target.llAddCard = finder.castView(view, R.id.llAddCard, "field 'llAddCard'");
    view = finder.findRequiredView(source, R.id.rlMineOrder, "field 'rlMineOrder'");
    target.rlMineOrder = finder.castView(view, R.id.rlMineOrder, "field 'rlMineOrder'");
    view = finder.findRequiredView(source, R.id.rlMineProperty, "field 'rlMineProperty'");
    target.rlMineProperty = finder.castView(view, R.id.rlMineProperty, "field 'rlMineProperty'");
    view = finder.findRequiredView(source, R.id.tvMineOrder, "field 'tvMineOrder'");
    target.tvMineOrder = finder.castView(view, R.id.tvMineOrder, "field 'tvMineOrder'");
    view = finder.findRequiredView(source, R.id.tvMineProperty, "field 'tvMineProperty'");
    target.tvMineProperty = finder.castView(view, R.id.tvMineProperty, "field 'tvMineProperty'");
    // btnCancel and btnSave are both stored and clickable; onViewClicked tells them apart by the
    // view it is passed.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNoAddedCard and rlAddedCard are stored only and get no listener here.
    view = finder.findRequiredView(source, R.id.rlNoAddedCard, "field 'rlNoAddedCard'");
    target.rlNoAddedCard = finder.castView(view, R.id.rlNoAddedCard, "field 'rlNoAddedCard'");
    view = finder.findRequiredView(source, R.id.rlAddedCard, "field 'rlAddedCard'");
    target.rlAddedCard = finder.castView(view, R.id.rlAddedCard, "field 'rlAddedCard'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared too, so the activity holds no views at all after unbind.
    super.unbind(target);
    target.llNoAddCard = null;
    target.llAddCard = null;
    target.rlMineOrder = null;
    target.rlMineProperty = null;
    target.tvMineOrder = null;
    target.tvMineProperty = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.rlNoAddedCard = null;
    target.rlAddedCard = null;
  }
}
