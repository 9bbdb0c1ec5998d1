/*
 * Binds SpecializedSelectActivity's views with ButterKnife. bind looks up two recycler views and
 * six price check boxes by id and stores them in the activity's fields. It also gives nine views
 * click listeners that all call the activity's search method, which then branches on the clicked
 * view's id. unbind clears the same fields after the base binder clears its own.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type bound T lets the base binder handle the fields declared in BaseActivity, while this
 * class handles only those of SpecializedSelectActivity.
 */
public class SpecializedSelectActivity$$ViewBinder<T extends SpecializedSelectActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Super runs first, so the fields BaseActivity declares are set before this subclass's.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is missing from the layout, so a layout lacking any
        // of these views fails at bind time rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.rvDeep2, "field 'rvDeep2'");
        target.rvDeep2 = finder.castView(view, R.id.rvDeep2, "field 'rvDeep2'");
        view = finder.findRequiredView(source, R.id.rvDeep3, "field 'rvDeep3'");
        target.rvDeep3 = finder.castView(view, R.id.rvDeep3, "field 'rvDeep3'");
        // Each price box is both a field and a click target, so the same view is cast into the
        // field and then given a listener; the description names both for the error message.
        view = finder.findRequiredView(source, R.id.cbPrice1, "field 'cbPrice1' and method 'search'");
        target.cbPrice1 = finder.castView(view, R.id.cbPrice1, "field 'cbPrice1'");
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // quick double tap calls search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cbPrice2, "field 'cbPrice2' and method 'search'");
        target.cbPrice2 = finder.castView(view, R.id.cbPrice2, "field 'cbPrice2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cbPrice3, "field 'cbPrice3' and method 'search'");
        target.cbPrice3 = finder.castView(view, R.id.cbPrice3, "field 'cbPrice3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cbPrice4, "field 'cbPrice4' and method 'search'");
        target.cbPrice4 = finder.castView(view, R.id.cbPrice4, "field 'cbPrice4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cbPrice5, "field 'cbPrice5' and method 'search'");
        target.cbPrice5 = finder.castView(view, R.id.cbPrice5, "field 'cbPrice5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cbPrice6, "field 'cbPrice6' and method 'search'");
        target.cbPrice6 = finder.castView(view, R.id.cbPrice6, "field 'cbPrice6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        // The reset, select and back views are not stored in fields; only their listeners are set,
        // and they call the same search method.
        view = finder.findRequiredView(source, R.id.tvReset, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSelect, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_left, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners stay on the views and still reach the target
        // through the anonymous classes.
        super.unbind(target);
        target.rvDeep2 = null;
        target.rvDeep3 = null;
        target.cbPrice1 = null;
        target.cbPrice2 = null;
        target.cbPrice3 = null;
        target.cbPrice4 = null;
        target.cbPrice5 = null;
        target.cbPrice6 = null;
    }
}
