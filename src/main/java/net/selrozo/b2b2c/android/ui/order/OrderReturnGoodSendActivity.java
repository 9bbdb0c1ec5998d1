/*
 * Screen for shipping returned goods back to the seller. onCreate loads the return's goods and the
 * list of shipping companies. pick opens a dialog over that list, back records the company chosen,
 * and commit posts the refund id, company id and waybill number. On success it posts
 * ORDERREFUNDSENDDELAY, which the refund and return list answers by reloading, then closes. The
 * company list must have arrived before pick can open the dialog.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.bean.Ship;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShipDialogFragment;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Sending returned goods back (extra "refundId"): shipping company and waybill number. On success
 * the return list reloads (EventObj ORDERREFUNDSENDDELAY) and the screen closes.
 */
public class OrderReturnGoodSendActivity extends OrderBaseActivity implements ShipDialogFragment.OnBackListener {

    /**
     * refundId is 0 when the extra is absent. shipId stays 0 until back is called, and commit
     * sends whatever value it holds.
     */
    private int refundId;
    private int shipId;
    /**
     * Null until the ship reply arrives. pick does nothing before then, or when the list came back
     * empty.
     */
    private ArrayList<Ship> shipList;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_return_good_send);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.return_send));
        refundId = getIntent().getIntExtra("refundId", 0);
        onForm(R.id.tvShip);

        HashMap<String, String> params = params("refundId", "" + refundId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/return/ship", new Reply() {
            @Override
            public void response(String data) {
                RefundItemVo refundItemVo = JsonUtil.toBean(data, "refundItemVo", RefundItemVo.class);
                shipList = JsonUtil.toBean(data, "shipList", new TypeToken<ArrayList<Ship>>() {
                }.getType());
                // Shows every goods line of the return, which may be several.
                showGoods(refundItemVo.getOrdersGoodsVoList());
            }
        }, params);
    }

    @Override
    protected void pick() {
        if (shipList == null || shipList.isEmpty()) {
            return;
        }
        ShipDialogFragment dialog = new ShipDialogFragment();
        Bundle args = new Bundle();
        // An ArrayList is Serializable, so the whole list fits into the fragment's Bundle
        // arguments.
        args.putSerializable("shipList", shipList);
        dialog.setArguments(args);
        dialog.setOnBackListener(this);
        dialog.show(getSupportFragmentManager(), "ship");
    }

    /** The shipper picked in the dialog, also after the dialog was recreated. */
    @Override
    public void back(String name, int id) {
        // Only the id is sent on commit; the name is just shown in the field.
        shipId = id;
        ((TextView) findViewById(R.id.tvShip)).setText(name);
    }

    @Override
    protected void commit() {
        HashMap<String, String> params = params("refundId", "" + refundId,
                "shipId", "" + shipId,
                "shipSn", ((EditText) findViewById(R.id.etShipSn)).getText().toString());
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/return/ship/save", new Reply() {
            @Override
            public void response(String data) {
                // Tells the refund and return list to reload. The screen closes only inside
                // response, so without a reply it stays open with the form as filled.
                EventBus.getDefault().post(new EventObj(EventObj.ORDERREFUNDSENDDELAY));
                finish();
            }
        }, params);
    }
}
