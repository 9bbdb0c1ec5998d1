/*
 * Shows the vouchers for one store's order in a side dialog with two tabs, usable and unusable,
 * each an XRecyclerView with its own adapter. onCreate builds both lists. The caller then hands in
 * data through the two setters, which show the usable tab again. Tapping a usable voucher, or
 * choosing not to use one, writes the voucher id into the shared BuyStepPrice, posts a BuyStepBus
 * VOUCHER event and closes the dialog. changeTab and resetTab set which tab is highlighted and
 * whether a list or the empty layout is shown.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import net.selrozo.b2b2c.android.adapter.BuyVoucherVoAdapter;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.VoucherVoSelectBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;

public class OrderVouchersDialog extends BaseAnimationRightDialog {

    @Bind(R.id.rlTabLeft)
    RelativeLayout rlTabLeft;
    @Bind(R.id.rlTabRight)
    RelativeLayout rlTabRight;
    @Bind(R.id.rvVouchersUsable)
    XRecyclerView rvVouchersUsable;
    @Bind(R.id.rvVouchersDisable)
    XRecyclerView rvVouchersDisable;

    /**
     * Both lists start empty, so the usable tab shows the empty layout until a setter supplies
     * data. The setters replace these references rather than copying the contents.
     */
    private List<VoucherVoSelectBean> usableVoucherVoList = new ArrayList<>();
    private List<VoucherVoSelectBean> disableVoucherVoList = new ArrayList<>();

    BuyVoucherVoAdapter adapter_usable;
    BuyVoucherVoAdapter adapter_disable;

    /**
     * The dialog reports the chosen voucher by writing its id into this object, which the caller
     * passed in and still holds.
     */
    BuyStepPrice buyStepPrice;//选择了哪个券

    private String storeName;

    public OrderVouchersDialog(Context context, String storeName, BuyStepPrice buyStepPrice) {
        super(context);
        this.context = context;
        this.storeName = storeName;
        this.buyStepPrice = buyStepPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the adapters are created, which is fine because changeTab reads only
        // the lists and the views.
        changeTab(0);
        adapter_usable = new BuyVoucherVoAdapter(context, storeName);
        adapter_disable = new BuyVoucherVoAdapter(context, storeName);
        LinearLayoutManager usableManager = new LinearLayoutManager(context);
        usableManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVouchersUsable.setLayoutManager(usableManager);
        rvVouchersUsable.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rvVouchersUsable.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Pull refresh and load more are both disabled and the listener bodies are empty, so the
        // list shows only what setUsbableVoucherVolist supplies.
        rvVouchersUsable.setPullRefreshEnabled(false);
        rvVouchersUsable.setLoadingMoreEnabled(false);
        rvVouchersUsable.setAdapter(adapter_usable);
        rvVouchersUsable.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter_usable.setOnItemClickListener(new RRecyclerAdapter.OnItemClickListener() {
            // position indexes usableVoucherVoList directly. This works because the setter gives
            // the adapter the same list object. For example, with three vouchers and a tap on
            // position 1, all three are cleared, item 1 is marked selected, and its voucher id is
            // stored, so at most one item is selected at a time.
            @Override
            public void onItemClick(int position) {
                for (VoucherVoSelectBean bean : usableVoucherVoList) {
                    bean.setSelected(false);
                }
                usableVoucherVoList.get(position).setSelected(true);
                buyStepPrice.setVoucherId(usableVoucherVoList.get(position).getVoucherVo().getVoucherId());
                adapter_usable.notifyDataSetChanged();
                // Subscribers get only the VOUCHER type; they have to read the new voucher id from
                // the shared buyStepPrice.
                EventBus.getDefault().post(new BuyStepBus(BuyStepBus.VOUCHER));
                dismiss();
            }
        });


        LinearLayoutManager disableManager = new LinearLayoutManager(context);
        disableManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVouchersDisable.setLayoutManager(disableManager);
        rvVouchersDisable.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rvVouchersDisable.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rvVouchersDisable.setPullRefreshEnabled(false);
        rvVouchersDisable.setLoadingMoreEnabled(false);
        rvVouchersDisable.setAdapter(adapter_disable);
        // No item click listener is set on the disabled adapter, so vouchers in this list cannot
        // be chosen.
        rvVouchersDisable.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    /**
     * This must be called after onCreate, because adapter_usable is null until then. It always
     * switches back to the usable tab, even if the unusable tab was showing.
     */
    public void setUsbableVoucherVolist(List<VoucherVoSelectBean> usableVoucherVoList) {
        this.usableVoucherVoList = usableVoucherVoList;
        adapter_usable.setDatas(usableVoucherVoList);
        adapter_usable.notifyDataSetChanged();
        changeTab(0);
    }

    /**
     * The same order rule applies here: call it after onCreate. It also shows the usable tab, not
     * the unusable list it just filled.
     */
    public void setDisableVoucherVolist(List<VoucherVoSelectBean> disableVoucherVoList) {
        this.disableVoucherVoList = disableVoucherVoList;
        adapter_disable.setDatas(disableVoucherVoList);
        adapter_disable.notifyDataSetChanged();
        changeTab(0);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.dialog_order_vouchers);
    }

    @Bind(R.id.tvTabLeft)
    TextView tvTabLeft;
    @Bind(R.id.vTabLeft)
    View vTabLeft;
    @Bind(R.id.tvTabRight)
    TextView tvTabRight;

    @Bind(R.id.vTabRight)
    View vTabRight;
    @Bind(R.id.imgEmptyLogo)
    ImageView imgEmptyLogo;
    @Bind(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @Bind(R.id.tvEmptyBody)
    TextView tvEmptyBody;
    @Bind(R.id.btnChoose)
    Button btnChoose;
    @Bind(R.id.btnCommit)
    Button btnCommit;
    @Bind(R.id.layoutEmpty)
    RelativeLayout layoutEmpty;


    @OnClick({R.id.iv_left, R.id.rlTabLeft, R.id.rlTabRight, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left://取消
                dismiss();
                break;
            case R.id.rlTabLeft://切换 可用优惠券
                changeTab(0);
                break;
            case R.id.rlTabRight://不可用优惠券
                changeTab(1);
                break;
            // The voucher id is set to 0 instead of a real id, and all usable items are unmarked
            // before the same event is posted.
            case R.id.tv_right://不使用优惠券
                for (VoucherVoSelectBean data : usableVoucherVoList) {
                    data.setSelected(false);
                }
                buyStepPrice.setVoucherId(0);
                adapter_usable.notifyDataSetChanged();
                EventBus.getDefault().post(new BuyStepBus(BuyStepBus.VOUCHER));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * tab 0 shows the usable list and tab 1 the unusable one; any other value leaves both tabs
     * reset and the lists unchanged. For example, tab 1 with an empty disabled list hides both
     * lists, shows the empty layout titled with disable_coupon_unit, and highlights the right tab.
     */
    private void changeTab(int tab) {
        resetTab();
        switch (tab) {
            case 0:
                tvTabLeft.setTextColor(ContextCompat.getColor(context, R.color.search_tab));
                vTabLeft.setVisibility(View.VISIBLE);
                rvVouchersDisable.setVisibility(View.GONE);
                if (usableVoucherVoList.size() == 0) {//没有优惠券
                    layoutEmpty.setVisibility(View.VISIBLE);
                    imgEmptyLogo.setImageResource(R.drawable.empty_10);
                    tvEmptyTitle.setText(context.getResources().getString(R.string.usable_coupon_unit));
                    tvEmptyBody.setVisibility(View.GONE);
                    btnChoose.setVisibility(View.GONE);
                    rvVouchersUsable.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.GONE);
                } else {//有优惠券
                    layoutEmpty.setVisibility(View.GONE);
                    rvVouchersUsable.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.GONE);
                }
                break;
            case 1:
                tvTabRight.setTextColor(ContextCompat.getColor(context, R.color.search_tab));
                vTabRight.setVisibility(View.VISIBLE);
                rvVouchersUsable.setVisibility(View.GONE);
                // btnCommit is hidden in both tabs and in the empty state alike, so it never
                // appears from here.
                btnCommit.setVisibility(View.GONE);
                if (disableVoucherVoList.size() == 0) {//无优惠券
                    layoutEmpty.setVisibility(View.VISIBLE);
                    imgEmptyLogo.setImageResource(R.drawable.empty_10);
                    tvEmptyTitle.setText(context.getResources().getString(R.string.disable_coupon_unit));
                    tvEmptyBody.setVisibility(View.GONE);
                    btnChoose.setVisibility(View.GONE);
                    rvVouchersDisable.setVisibility(View.GONE);
                } else {//有优惠券
                    layoutEmpty.setVisibility(View.GONE);
                    rvVouchersDisable.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the highlight and underline from both tabs and rewrites their labels, so changeTab
     * only has to mark the selected tab.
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
