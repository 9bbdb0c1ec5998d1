/*
 * Binds the main screen's bottom-tab views into MainFragmentManager after the base class has bound
 * its own, and sends clicks on the four tab containers and on iv_sel_wine to the single
 * onViewClicked handler. bind looks up each view by id through the Finder, casts it to the field's
 * type and stores it on the target. unbind first lets the base class clear its fields, then nulls
 * the same fields that bind set. The two lists must stay in step, so that every field assigned in
 * bind is cleared in unbind.
 */
package net.selrozo.b2b2c.android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.selrozo.b2b2c.R;

public class MainFragmentManager$$ViewBinder<T extends MainFragmentManager> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so base-class fields are set before this class's views; a
        // missing id there fails before any field here is touched.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted description if the id is absent from the source,
        // so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.ivHomeID, "field 'ivHomeID'");
        target.ivHomeID = finder.castView(view, R.id.ivHomeID, "field 'ivHomeID'");
        view = finder.findRequiredView(source, R.id.btnHomeID, "field 'btnHomeID'");
        target.btnHomeID = finder.castView(view, R.id.btnHomeID, "field 'btnHomeID'");
        // The description names both the field and the handler because one lookup serves both: the
        // same view object is stored in the field and given the click listener below.
        view = finder.findRequiredView(source, R.id.rlHomeID, "field 'rlHomeID' and method 'onViewClicked'");
        target.rlHomeID = finder.castView(view, R.id.rlHomeID, "field 'rlHomeID'");
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a fast double tap on a tab calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                // All tab listeners share one handler, which tells the tabs apart by view.getId().
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ivClassID, "field 'ivClassID'");
        target.ivClassID = finder.castView(view, R.id.ivClassID, "field 'ivClassID'");
        view = finder.findRequiredView(source, R.id.btnClassID, "field 'btnClassID'");
        target.btnClassID = finder.castView(view, R.id.btnClassID, "field 'btnClassID'");
        view = finder.findRequiredView(source, R.id.rlClassID, "field 'rlClassID' and method 'onViewClicked'");
        target.rlClassID = finder.castView(view, R.id.rlClassID, "field 'rlClassID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ivCartID, "field 'ivCartID'");
        target.ivCartID = finder.castView(view, R.id.ivCartID, "field 'ivCartID'");
        view = finder.findRequiredView(source, R.id.btnCartID, "field 'btnCartID'");
        target.btnCartID = finder.castView(view, R.id.btnCartID, "field 'btnCartID'");
        view = finder.findRequiredView(source, R.id.llCartID, "field 'llCartID'");
        target.llCartID = finder.castView(view, R.id.llCartID, "field 'llCartID'");
        view = finder.findRequiredView(source, R.id.rlCartID, "field 'rlCartID' and method 'onViewClicked'");
        target.rlCartID = finder.castView(view, R.id.rlCartID, "field 'rlCartID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ivMineID, "field 'ivMineID'");
        target.ivMineID = finder.castView(view, R.id.ivMineID, "field 'ivMineID'");
        view = finder.findRequiredView(source, R.id.btnMineID, "field 'btnMineID'");
        target.btnMineID = finder.castView(view, R.id.btnMineID, "field 'btnMineID'");
        view = finder.findRequiredView(source, R.id.rlMineID, "field 'rlMineID' and method 'onViewClicked'");
        target.rlMineID = finder.castView(view, R.id.rlMineID, "field 'rlMineID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        // iv_sel_wine is looked up only to attach its click listener and has no field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_sel_wine, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the field references are cleared; the click listeners stay attached to the views
        // themselves.
        target.content = null;
        target.ivHomeID = null;
        target.btnHomeID = null;
        target.rlHomeID = null;
        target.ivClassID = null;
        target.btnClassID = null;
        target.rlClassID = null;
        target.ivCartID = null;
        target.btnCartID = null;
        target.llCartID = null;
        target.rlCartID = null;
        target.ivMineID = null;
        target.btnMineID = null;
        target.rlMineID = null;
        target.tvCount = null;
    }
}
