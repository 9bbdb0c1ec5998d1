/*
 * Binds the dialog's optional tvCommonTitle for ButterKnife, leaving it null when the layout lacks
 * it. unbind clears it again so the dialog stops referring to the view.
 */
package net.selrozo.b2b2c.android.base.dialog;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class BaseAnimationRightDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The common header is optional: a dialog without it keeps this field null.
    view = finder.findOptionalView(source, R.id.tvCommonTitle, null);
    target.tvCommonTitle = finder.castView(view, R.id.tvCommonTitle, "field 'tvCommonTitle'");
  }

  @Override public void unbind(T target) {
    target.tvCommonTitle = null;
  }
}
