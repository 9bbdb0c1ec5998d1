/*
 * Side dialog for choosing one of several take times for a chain-store order. It lists
 * BuyChainTakeTimeSelectedBean rows in a recycler with pull-to-refresh and load-more both off, and
 * writes the choice as a takeId into the BuyChainStepPrice passed in. Tapping a row selects only
 * that row, stores its takeId, posts BuyStep1Event and closes. The commit button instead clears
 * every selection, stores -1 and does the same.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.TakeTimeAdapter;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog;
import net.selrozo.b2b2c.android.bean.BuyChainStepPrice;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTimeSelectedBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.event.BuyStep1Event;

public class OrderTakeTimeDialog extends BaseAnimationRightDialog {
    @Bind(R.id.btnCommit)
    Button btnCommit;
    @Bind(R.id.xrv)
    XRecyclerView xrv;
    TakeTimeAdapter adapter;
    /**
     * Shared with the caller and changed in place through setTakeId.
     */
    private BuyChainStepPrice buyChainStepPrice;
    private List<BuyChainTakeTimeSelectedBean> buyChainTakeTimeSelectedBeanList;

    public OrderTakeTimeDialog(Context context, BuyChainStepPrice buyChainStepPrice){
        super(context);
        this.buyChainStepPrice=buyChainStepPrice;
    }
    @Override
    protected void setView() {
        setContentView(R.layout.dialog_order_take_time);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(context.getResources().getString(R.string.delivery_time_setting));

        //set recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(manager);
        xrv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        adapter = new TakeTimeAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new RRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag before setting the tapped one, so exactly one row ends up
                // selected. position is used as an index into the list from setDatas, which must
                // have been supplied before any tap.
                for(BuyChainTakeTimeSelectedBean b:buyChainTakeTimeSelectedBeanList){
                    b.setSelected(false);
                }
                buyChainTakeTimeSelectedBeanList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                buyChainStepPrice.setTakeId(buyChainTakeTimeSelectedBeanList.get(position).getBuyChainTakeTime().getTakeId());
                // Posted after takeId is written, so receivers of BuyStep1Event see the new value
                // in the shared BuyChainStepPrice.
                EventBus.getDefault().post(new BuyStep1Event());
                dismiss();
            }
        });

    }

    @OnClick({R.id.btnBack, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                dismiss();
                break;
            case R.id.btnCommit:
                //没送时间
                for(BuyChainTakeTimeSelectedBean b:buyChainTakeTimeSelectedBeanList){
                        b.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                // takeId -1 goes together with no row being selected, and is the value the commit
                // path leaves behind.
                buyChainStepPrice.setTakeId(-1);
                EventBus.getDefault().post(new BuyStep1Event());
                dismiss();
                break;
        }
    }

    public void setDatas(List<BuyChainTakeTimeSelectedBean> buyChainTakeTimeSelectedBeanList) {
        // Keeps the list for the click handlers and passes it to the adapter. The adapter is built
        // in onCreate, so this call must come after the dialog has been created, for example by
        // show().
        this.buyChainTakeTimeSelectedBeanList=buyChainTakeTimeSelectedBeanList;
        adapter.setDatas(buyChainTakeTimeSelectedBeanList);
        adapter.notifyDataSetChanged();


    }
}
