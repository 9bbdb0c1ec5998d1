/*
 * Binds the WebView that shows the common-problems text into the activity's field, after the base
 * binder's bindings. It clears that field again on unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user2konw_content, "field 'user2konw_content'");
    // castView turns the found view into the field's WebView type, so the layout view with this id
    // must be a WebView.
    target.user2konw_content = finder.castView(view, R.id.user2konw_content, "field 'user2konw_content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the field stops the activity from holding the view after unbind.
    target.user2konw_content = null;
  }
}
