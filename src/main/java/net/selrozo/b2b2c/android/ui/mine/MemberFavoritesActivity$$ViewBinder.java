/*
 * Binds the favorites screen's wvContent web view by id after the base X5 binder runs, failing if
 * the layout lacks it. unbind clears the field again.
 */
package net.selrozo.b2b2c.android.ui.mine;


import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseTencentX5Activity$$ViewBinder;

public class MemberFavoritesActivity$$ViewBinder<T extends MemberFavoritesActivity> extends BaseTencentX5Activity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.wvContent = finder.castView(finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'"), R.id.wvContent, "field 'wvContent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.wvContent = null;
    }
}
