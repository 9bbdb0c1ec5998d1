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
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.ViewIds.content, "field 'content'");
        target.content = finder.castView(view, R.ViewIds.content, "field 'content'");
        view = finder.findRequiredView(source, R.ViewIds.ivHomeID, "field 'ivHomeID'");
        target.ivHomeID = finder.castView(view, R.ViewIds.ivHomeID, "field 'ivHomeID'");
        view = finder.findRequiredView(source, R.ViewIds.btnHomeID, "field 'btnHomeID'");
        target.btnHomeID = finder.castView(view, R.ViewIds.btnHomeID, "field 'btnHomeID'");
        view = finder.findRequiredView(source, R.ViewIds.rlHomeID, "field 'rlHomeID' and method 'onViewClicked'");
        target.rlHomeID = finder.castView(view, R.ViewIds.rlHomeID, "field 'rlHomeID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.ivClassID, "field 'ivClassID'");
        target.ivClassID = finder.castView(view, R.ViewIds.ivClassID, "field 'ivClassID'");
        view = finder.findRequiredView(source, R.ViewIds.btnClassID, "field 'btnClassID'");
        target.btnClassID = finder.castView(view, R.ViewIds.btnClassID, "field 'btnClassID'");
        view = finder.findRequiredView(source, R.ViewIds.rlClassID, "field 'rlClassID' and method 'onViewClicked'");
        target.rlClassID = finder.castView(view, R.ViewIds.rlClassID, "field 'rlClassID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.ivCartID, "field 'ivCartID'");
        target.ivCartID = finder.castView(view, R.ViewIds.ivCartID, "field 'ivCartID'");
        view = finder.findRequiredView(source, R.ViewIds.btnCartID, "field 'btnCartID'");
        target.btnCartID = finder.castView(view, R.ViewIds.btnCartID, "field 'btnCartID'");
        view = finder.findRequiredView(source, R.ViewIds.llCartID, "field 'llCartID'");
        target.llCartID = finder.castView(view, R.ViewIds.llCartID, "field 'llCartID'");
        view = finder.findRequiredView(source, R.ViewIds.rlCartID, "field 'rlCartID' and method 'onViewClicked'");
        target.rlCartID = finder.castView(view, R.ViewIds.rlCartID, "field 'rlCartID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.ivMineID, "field 'ivMineID'");
        target.ivMineID = finder.castView(view, R.ViewIds.ivMineID, "field 'ivMineID'");
        view = finder.findRequiredView(source, R.ViewIds.btnMineID, "field 'btnMineID'");
        target.btnMineID = finder.castView(view, R.ViewIds.btnMineID, "field 'btnMineID'");
        view = finder.findRequiredView(source, R.ViewIds.rlMineID, "field 'rlMineID' and method 'onViewClicked'");
        target.rlMineID = finder.castView(view, R.ViewIds.rlMineID, "field 'rlMineID'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.ViewIds.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.ViewIds.iv_sel_wine, "method 'onViewClicked'");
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
