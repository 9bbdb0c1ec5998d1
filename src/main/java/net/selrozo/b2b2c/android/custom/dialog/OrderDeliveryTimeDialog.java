/*
 * Shows the ship time choices in a plain Dialog and writes the chosen one onto the order's price
 * data. The adapter is created in onCreate, which Dialog runs when the dialog is first created or
 * shown, so setDatas must come after that. setDatas hands the list to the adapter and picks up its
 * marked entry. Clicking an item re-marks the list and records its index. Confirm copies that
 * entry's type id into buyStepPrice, posts a BuyStep1Event and closes, while cancel only closes.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.DeliverTimeAdapter;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.event.BuyStep1Event;

public class OrderDeliveryTimeDialog extends Dialog {
    @Bind(R.id.xrv)
    XRecyclerView xrv;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvSure)
    TextView tvSure;
    private Context context;
    DeliverTimeAdapter adapter;
    private BuyStepPrice buyStepPrice;
    private List<ShipTimeTypeSelectedBean> shipTimeTypeSelectedBeanList;
    /**
     * setDatas moves it to the marked entry, so confirming without a click keeps the marked type;
     * with none marked it stays 0 until an item is clicked.
     */
    private int selectedPosition;

    /**
     * buyStepPrice is kept by reference, so confirming changes the caller's own object.
     */
    public OrderDeliveryTimeDialog(Context context, BuyStepPrice buyStepPrice) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.buyStepPrice = buyStepPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_delivery_time);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(linearLayoutManager);
        xrv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        adapter = new DeliverTimeAdapter(context);
        xrv.setAdapter(adapter);

        // Marks live on the beans of the list passed to setDatas, so the caller's list still shows
        // the clicked entry after the dialog closes.
        adapter.setOnItemClickListener(new RRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clearing every flag first keeps exactly one entry marked, e.g. clicking index 2
                // after index 0 leaves only index 2 set.
                for (ShipTimeTypeSelectedBean data : shipTimeTypeSelectedBeanList) {
                    data.setSelected(false);
                }
                shipTimeTypeSelectedBeanList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
    }

    public void setDatas(List<ShipTimeTypeSelectedBean> shipTimeTypeSelectedBeanList) {
        this.shipTimeTypeSelectedBeanList = shipTimeTypeSelectedBeanList;
        // The loop does not stop at the first match, so if several entries are marked the last one
        // wins, e.g. marks at 1 and 3 give 3.
        for (int i = 0; i < shipTimeTypeSelectedBeanList.size(); i++) {
            if (shipTimeTypeSelectedBeanList.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
        adapter.setDatas(shipTimeTypeSelectedBeanList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // Reads the index recorded by setDatas or the latest click, so the list must hold
                // at least that many entries.
                buyStepPrice.setShipTimeType(shipTimeTypeSelectedBeanList.get(selectedPosition).getShipTimeTypeBean().getId());
                // Posted after the update, so any subscriber already sees the new ship time type
                // on buyStepPrice.
                EventBus.getDefault().post(new BuyStep1Event());
                dismiss();
                break;
        }
    }
}
