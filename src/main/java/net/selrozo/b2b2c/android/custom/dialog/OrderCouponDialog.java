/*
 * Shows the order's coupons in two tabs, usable and unusable, and reports the chosen coupon id
 * when closed. The caller builds it with the current id, UNCHECKED for none. After onCreate has
 * created the adapters, the caller passes the two lists through setUsbableCouponVolist and
 * setDisableCouponVolist. Tapping a usable coupon selects or clears it, updates the header text
 * and marks other coupons sharing any of its goods as unusable. Every dismiss posts a BuyStepBus
 * COUPON event with couponId; the tv_right action first resets it to UNCHECKED.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.BuyCouponVoAdapter;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog;
import net.selrozo.b2b2c.android.bean.BuyGoodsItemVo;
import net.selrozo.b2b2c.android.bean.CouponListSelectBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

/**
 * 选择优惠券
 */

public class OrderCouponDialog extends BaseAnimationRightDialog {

    /**
     * Sentinel id meaning no coupon is chosen; couponId returns to it whenever a selection is
     * cleared.
     */
    public static int UNCHECKED = -1;

    @Bind(R.id.imgEmptyLogo)
    ImageView imgEmptyLogo;
    @Bind(R.id.layoutSearch)
    RelativeLayout layoutSearch;
    @Bind(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @Bind(R.id.tvEmptyBody)
    TextView tvEmptyBody;
    @Bind(R.id.btnChoose)
    Button btnChoose;
    @Bind(R.id.layoutEmpty)
    RelativeLayout layoutEmpty;
    @Bind(R.id.sToolbar)
    SimpleToolbar sToolbar;

    //可以用的优惠券
    @Bind(R.id.tvUsableCoupon)
    TextView tvUsableCoupon;
    @Bind(R.id.xrvUsableCoupon)
    XRecyclerView xrvUsableCoupon;
    @Bind(R.id.rlTabLeft)
    RelativeLayout rlTabLeft;
    @Bind(R.id.tvTabLeft)
    TextView tvTabLeft;
    @Bind(R.id.vTabLeft)
    View vTabLeft;
    @Bind(R.id.llUsableCoupon)
    LinearLayout llUsableCoupon;

    //不能用的优惠券
    @Bind(R.id.tvTabRight)
    TextView tvTabRight;
    @Bind(R.id.vTabRight)
    View vTabRight;
    @Bind(R.id.rlTabRight)
    RelativeLayout rlTabRight;
    @Bind(R.id.xrvDisableCoupon)
    XRecyclerView xrvDisableCoupon;


    @Bind(R.id.btnCommit)
    Button btnCommit;

    /**
     * Both adapters are created in init_usable, so they are null until onCreate has run.
     */
    BuyCouponVoAdapter adapter_usable, adapter_disable;
    /**
     * Starts empty so changeTab in onCreate can test its size before data arrives; the setter
     * replaces it with the caller's list, and click positions are used directly as indexes into
     * it.
     */
    List<CouponListSelectBean> usableCouponVoList = new ArrayList<>();
    List<CouponListSelectBean> disableCouponVoList = new ArrayList<>();
    int couponId = UNCHECKED;//选择的优惠券


    public OrderCouponDialog(Context context, int couponId) {
        super(context);
        this.context = context;
        this.couponId = couponId;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.dialog_order_coupon);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs while both lists are still empty, so the usable tab shows its empty view until
        // setUsbableCouponVolist redraws it.
        changeTab(0);

        // init_usable must run first because it also creates adapter_disable, which init_disable
        // attaches.
        init_usable();
        init_disable();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Back keeps the current couponId, so the caller receives the newly chosen id, the
        // starting id or UNCHECKED.
        EventBus.getDefault().post(new BuyStepBus(BuyStepBus.COUPON, couponId));
    }

    private void init_usable() {
        adapter_usable = new BuyCouponVoAdapter(context);
        adapter_disable = new BuyCouponVoAdapter(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xrvUsableCoupon.setLayoutManager(layoutManager);
        xrvUsableCoupon.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvUsableCoupon.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvUsableCoupon.setPullRefreshEnabled(false);
        xrvUsableCoupon.setLoadingMoreEnabled(false);
        xrvUsableCoupon.setAdapter(adapter_usable);
        xrvUsableCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter_usable.setOnItemClickListener(new RRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the already selected coupon clears the choice: every coupon is
                // deselected and made usable again, and the header returns to the prompt.
                if (usableCouponVoList.get(position).isSelected()) {
                    for (CouponListSelectBean data : usableCouponVoList) {
                        data.setSelected(false);
                        data.setAbleUse(true);
                    }
                    couponId = UNCHECKED;
                    tvUsableCoupon.setText(context.getResources().getString(R.string.coupon_choose));

                } else {
                    for (CouponListSelectBean data : usableCouponVoList) {
                        data.setSelected(false);
                    }

                    usableCouponVoList.get(position).setSelected(true);


                    // For example, tapping a coupon with id 12 sets couponId to 12; the header
                    // then shows the selected label, the currency unit and the coupon's price in
                    // red.
                    couponId = usableCouponVoList.get(position).getCouponListVo().getCoupon().getCouponId();

                    tvUsableCoupon.setText(Html.fromHtml(context.getResources().getString(R.string.coupon_selected) + "<font color='#F23030'>" + context.getResources().getString(R.string.monetary_unit) + ShopHelper.getPriceString(usableCouponVoList.get(position).getCouponListVo().getCoupon().getCouponPrice()) + "</font>"));

                    // Collects the goods ids covered by the tapped coupon; the loop below uses
                    // them to find conflicting coupons.
                    List<Integer> goodsIdList = new ArrayList<>();

                    for (int i = 0; i < usableCouponVoList.get(position).getCouponListVo().getBuyGoodsItemVoList().size(); i++) {
                        goodsIdList.add(usableCouponVoList.get(position).getCouponListVo().getBuyGoodsItemVoList().get(i).getGoodsId());
                    }

                    // 与所选优惠券包含相同商品的其他优惠券标记为不可用
                    for (int i = 0; i < usableCouponVoList.size(); i++) {
                        // Each coupon is first reset to usable, then any coupon with a different
                        // id that shares a good is marked unusable. Example: if the chosen coupon
                        // covers goods 5 and 7, a coupon covering 7 and 9 becomes unusable, while
                        // one covering only 9 stays usable.
                        CouponListSelectBean couponListSelectBean = usableCouponVoList.get(i);
                        couponListSelectBean.setAbleUse(true);
                        adapter_usable.notifyDataSetChanged();

                        if (couponId != couponListSelectBean.getCouponListVo().getCoupon().getCouponId()) {
                            for (int j = 0; j < couponListSelectBean.getCouponListVo().getBuyGoodsItemVoList().size(); j++) {

                                BuyGoodsItemVo buyGoodsItemVo = couponListSelectBean.getCouponListVo().getBuyGoodsItemVoList().get(j);

                                for (int k = 0; k < goodsIdList.size(); k++) {
                                    if (buyGoodsItemVo.getGoodsId() == goodsIdList.get(k)) {
                                        couponListSelectBean.setAbleUse(false);
                                        adapter_usable.notifyDataSetChanged();
                                    }
                                }


                            }

                        }


                    }

                }
                // Redraws the list so selection and usability marks show after either branch.
                adapter_usable.notifyDataSetChanged();
            }
        });

    }

    /**
     * Same list setup as the usable list but with no item click listener, so unusable coupons
     * cannot be selected; pull refresh and load more are off and the loading callbacks do nothing.
     */
    private void init_disable() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xrvDisableCoupon.setLayoutManager(layoutManager);
        xrvDisableCoupon.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvDisableCoupon.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvDisableCoupon.setPullRefreshEnabled(false);
        xrvDisableCoupon.setLoadingMoreEnabled(false);
        xrvDisableCoupon.setAdapter(adapter_disable);
        xrvDisableCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Marks the coupon whose id equals couponId as selected and shows its price in the header; if
     * none matches, the header keeps the prompt. The usable flags of other coupons are not
     * recomputed here. It must be called after onCreate, since it uses adapter_usable and the
     * bound views, and it ends on the usable tab.
     */
    public void setUsbableCouponVolist(List<CouponListSelectBean> usableCouponVolist) {
        this.usableCouponVoList = usableCouponVolist;


        tvUsableCoupon.setText(context.getResources().getString(R.string.coupon_choose));

        for (CouponListSelectBean couponListSelectBean : this.usableCouponVoList) {
            if (couponId == couponListSelectBean.getCouponListVo().getCoupon().getCouponId()) {
                couponListSelectBean.setSelected(true);
                tvUsableCoupon.setText(Html.fromHtml(context.getResources().getString(R.string.coupon_selected) + "<font color='#F23030'>" + context.getResources().getString(R.string.monetary_unit) + ShopHelper.getPriceString(couponListSelectBean.getCouponListVo().getCoupon().getCouponPrice()) + "</font>"));

            } else {
                couponListSelectBean.setSelected(false);
            }
        }

        adapter_usable.setDatas(usableCouponVolist);
        adapter_usable.notifyDataSetChanged();

        changeTab(0);
    }

    /**
     * Hands the list to adapter_disable and returns to the usable tab, so the unusable list shows
     * only after the user switches tabs.
     */
    public void setDisableCouponVolist(List<CouponListSelectBean> disableCouponVolist) {
        this.disableCouponVoList = disableCouponVolist;

        adapter_disable.setDatas(disableCouponVolist);
        adapter_disable.notifyDataSetChanged();

        changeTab(0);
    }

    @OnClick({R.id.rlTabLeft, R.id.rlTabRight, R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlTabLeft:
                changeTab(0);
                break;
            case R.id.rlTabRight:
                changeTab(1);
                break;
            case R.id.iv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // Clears the choice before closing, so the posted event carries UNCHECKED.
                couponId = UNCHECKED;
                dismiss();
                break;
        }
    }

    /**
     * resetTab first clears both highlights. Tab 0 shows the usable list or the empty view and
     * passes true to sToolbar.setRightTextVisible; tab 1 shows the unusable list or the empty view
     * and passes false. btnCommit stays hidden on both tabs, and any other value only resets the
     * tab headers.
     */
    private void changeTab(int tab) {
        resetTab();

        switch (tab) {
            case 0:
                tvTabLeft.setTextColor(ContextCompat.getColor(context, R.color.search_tab));
                vTabLeft.setVisibility(View.VISIBLE);

                // Hidden here so that the unusable list never shows under the usable tab.
                xrvDisableCoupon.setVisibility(View.GONE);
                sToolbar.setRightTextVisible(true);

                if (usableCouponVoList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    imgEmptyLogo.setImageResource(R.drawable.empty_10);

                    tvEmptyTitle.setText(context.getResources().getString(R.string.usable_coupon_unit));
                    tvEmptyBody.setVisibility(View.GONE);
                    btnChoose.setVisibility(View.GONE);
                    llUsableCoupon.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    llUsableCoupon.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.GONE);
                }


                break;
            case 1:
                tvTabRight.setTextColor(ContextCompat.getColor(context, R.color.search_tab));
                vTabRight.setVisibility(View.VISIBLE);
                llUsableCoupon.setVisibility(View.GONE);
                btnCommit.setVisibility(View.GONE);
                sToolbar.setRightTextVisible(false);

                if (disableCouponVoList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    imgEmptyLogo.setImageResource(R.drawable.empty_10);

                    tvEmptyTitle.setText(context.getResources().getString(R.string.disable_coupon_unit));
                    tvEmptyBody.setVisibility(View.GONE);
                    btnChoose.setVisibility(View.GONE);
                    xrvDisableCoupon.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    xrvDisableCoupon.setVisibility(View.VISIBLE);
                }
                break;
        }


    }

    /**
     * Restores both tab labels and their normal text colour and hides both indicators before
     * changeTab highlights one.
     */
    private void resetTab() {
        tvTabLeft.setText(context.getResources().getString(R.string.useable_coupon));
        tvTabRight.setText(context.getResources().getString(R.string.unuseable_coupon));

        tvTabLeft.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        tvTabRight.setTextColor(ContextCompat.getColor(context, R.color.text_color));

        vTabLeft.setVisibility(View.GONE);
        vTabRight.setVisibility(View.GONE);
    }
}
