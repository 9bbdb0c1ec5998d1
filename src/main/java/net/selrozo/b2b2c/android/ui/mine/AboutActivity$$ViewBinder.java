/*
 * Butter Knife view binder for the about screen: bind first lets the base activity binder run,
 * then looks up the required web view by id and assigns it to the activity's field. unbind clears
 * that field after the base unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;

public class AboutActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.AboutActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user2konw_content, "field 'user2konw_content'");
    target.user2konw_content = finder.castView(view, R.id.user2konw_content, "field 'user2konw_content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the reference lets the web view be released with the activity's layout.
    target.user2konw_content = null;
  }
}
