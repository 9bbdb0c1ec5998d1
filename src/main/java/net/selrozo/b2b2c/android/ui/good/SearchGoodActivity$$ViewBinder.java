/*
 * Binds the search screen's four views from the layout onto the activity's fields and sends taps
 * on tvCancel to the activity's onClick. unbind clears the same fields after the base class has
 * cleared its own.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SearchGoodActivity$$ViewBinder<T extends SearchGoodActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields it owns are set before this class sets the
        // search screen's fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when an id is missing from the inflated layout, so every id used
        // here must exist in activity_search_good.
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        // The debouncing listener drops a second tap that comes right after the first, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // After unbind the activity holds no reference to the old views.
        target.etSearch = null;
        target.tvCancel = null;
        target.tab = null;
        target.vp = null;
    }
}
