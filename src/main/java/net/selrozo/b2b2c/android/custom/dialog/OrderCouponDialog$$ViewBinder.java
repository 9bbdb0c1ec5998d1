/*
 * Connects an OrderCouponDialog instance to its layout. bind first lets the base dialog's binder
 * attach its own views, then looks up each view by id and stores it in the dialog's matching
 * field. It routes clicks on the two tab rows, iv_left and tv_right to the dialog's single
 * onViewClicked handler, which tells them apart by view id. unbind releases the same fields after
 * the base class has released its own. Because fields are written directly, they must stay visible
 * to this package.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class OrderCouponDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.OrderCouponDialog> extends net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog$$ViewBinder<T> {

	/**
	 * finder and source decide where views are looked up; findRequiredView throws, quoting its
	 * description string, when an id is missing, so every listed id must exist in the inflated
	 * dialog layout before bind runs.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvTabLeft, "field 'tvTabLeft'");
		// castView converts the found view to the field's declared type; its description string
		// only appears in the error raised when that cast fails.
		target.tvTabLeft = finder.castView(view, net.selrozo.b2b2c.R.id.tvTabLeft, "field 'tvTabLeft'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.vTabLeft, "field 'vTabLeft'");
		// The field is a plain View, so the found view is stored without a cast.
		target.vTabLeft = view;
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rlTabLeft, "field 'rlTabLeft' and method 'onViewClicked'");
		target.rlTabLeft = finder.castView(view, net.selrozo.b2b2c.R.id.rlTabLeft, "field 'rlTabLeft'");
		// The debouncing listener ignores further clicks until the main thread has handled the
		// first, so a quick double tap on a tab runs onViewClicked once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvTabRight, "field 'tvTabRight'");
		target.tvTabRight = finder.castView(view, net.selrozo.b2b2c.R.id.tvTabRight, "field 'tvTabRight'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.vTabRight, "field 'vTabRight'");
		target.vTabRight = view;
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rlTabRight, "field 'rlTabRight' and method 'onViewClicked'");
		target.rlTabRight = finder.castView(view, net.selrozo.b2b2c.R.id.rlTabRight, "field 'rlTabRight'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvUsableCoupon, "field 'tvUsableCoupon'");
		target.tvUsableCoupon = finder.castView(view, net.selrozo.b2b2c.R.id.tvUsableCoupon, "field 'tvUsableCoupon'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.xrvUsableCoupon, "field 'xrvUsableCoupon'");
		target.xrvUsableCoupon = finder.castView(view, net.selrozo.b2b2c.R.id.xrvUsableCoupon, "field 'xrvUsableCoupon'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llUsableCoupon, "field 'llUsableCoupon'");
		target.llUsableCoupon = finder.castView(view, net.selrozo.b2b2c.R.id.llUsableCoupon, "field 'llUsableCoupon'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.xrvDisableCoupon, "field 'xrvDisableCoupon'");
		target.xrvDisableCoupon = finder.castView(view, net.selrozo.b2b2c.R.id.xrvDisableCoupon, "field 'xrvDisableCoupon'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.btnCommit, "field 'btnCommit'");
		target.btnCommit = finder.castView(view, net.selrozo.b2b2c.R.id.btnCommit, "field 'btnCommit'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
		target.imgEmptyLogo = finder.castView(view, net.selrozo.b2b2c.R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.layoutSearch, "field 'layoutSearch'");
		target.layoutSearch = finder.castView(view, net.selrozo.b2b2c.R.id.layoutSearch, "field 'layoutSearch'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
		target.tvEmptyTitle = finder.castView(view, net.selrozo.b2b2c.R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvEmptyBody, "field 'tvEmptyBody'");
		target.tvEmptyBody = finder.castView(view, net.selrozo.b2b2c.R.id.tvEmptyBody, "field 'tvEmptyBody'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.btnChoose, "field 'btnChoose'");
		target.btnChoose = finder.castView(view, net.selrozo.b2b2c.R.id.btnChoose, "field 'btnChoose'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.layoutEmpty, "field 'layoutEmpty'");
		target.layoutEmpty = finder.castView(view, net.selrozo.b2b2c.R.id.layoutEmpty, "field 'layoutEmpty'");
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.sToolbar, "field 'sToolbar'");
		target.sToolbar = finder.castView(view, net.selrozo.b2b2c.R.id.sToolbar, "field 'sToolbar'");
		// iv_left and tv_right get only a listener and no field, since the dialog uses them only
		// through onViewClicked.
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.iv_left, "method 'onViewClicked'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tv_right, "method 'onViewClicked'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		// Only the fields are cleared here; the click listeners set in bind stay attached to the
		// views.
		target.tvTabLeft = null;
		target.vTabLeft = null;
		target.rlTabLeft = null;
		target.tvTabRight = null;
		target.vTabRight = null;
		target.rlTabRight = null;
		target.tvUsableCoupon = null;
		target.xrvUsableCoupon = null;
		target.llUsableCoupon = null;
		target.xrvDisableCoupon = null;
		target.btnCommit = null;
		target.imgEmptyLogo = null;
		target.layoutSearch = null;
		target.tvEmptyTitle = null;
		target.tvEmptyBody = null;
		target.btnChoose = null;
		target.layoutEmpty = null;
		target.sToolbar = null;
	}
}
