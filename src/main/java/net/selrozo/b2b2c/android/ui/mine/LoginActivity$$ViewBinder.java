/*
 * Binds LoginActivity's views from the layout and routes their clicks. After the base binder runs,
 * each required view is found by id and cast into its field. Clickable views also get a debouncing
 * listener that calls onClick or thirdLogin on the activity. unbind runs the base unbind first,
 * then clears only the fields set here.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are set before this subclass's fields.
        super.bind(finder, target, source);
        // findRequiredView fails with the given description if the id is absent, so every id used
        // here must exist in the inflated layout.
        target.etName = finder.castView(finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'"), R.id.etPwd, "field 'etPwd'");
        // One lookup serves both the field and the listener, and the description names both uses
        // for the failure message.
        View view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs,
        // which stops one fast double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = finder.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRegiste, "field 'tvRegiste' and method 'onClick'");
        target.tvRegiste = finder.castView(view, R.id.tvRegiste, "field 'tvRegiste'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The WeChat icon calls thirdLogin rather than onClick.
        view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin' and method 'thirdLogin'");
        target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdLogin(view);
            }
        });
        target.cbShowPwd = finder.castView(finder.findRequiredView(source, R.id.cbShowPwd, "field 'cbShowPwd'"), R.id.cbShowPwd, "field 'cbShowPwd'");
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvWeixin, "method 'thirdLogin'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdLogin(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only fields are cleared here; the listeners set in bind stay attached to the views.
        target.etName = null;
        target.etPwd = null;
        target.tvLogin = null;
        target.tvForgetPwd = null;
        target.tvRegiste = null;
        target.ivWeixin = null;
        target.cbShowPwd = null;
    }
}
