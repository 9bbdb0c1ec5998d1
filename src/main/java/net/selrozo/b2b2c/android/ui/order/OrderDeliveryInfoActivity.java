/*
 * Shows where a shipment is. The goods picture and the shipment number come straight from the
 * extras. One request with the number and the carrier code then returns the carrier name and the
 * tracking steps, which fill the list adapter.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.OrderDeliverInfoAdapter;
import net.selrozo.b2b2c.android.bean.OrderDeliverInfoItemBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Tracking of one shipment (SHIPSN, SHIPCODE of the carrier), newest step first, with the
 * picture of the order's first goods (SHIPIMG).
 */
public class OrderDeliveryInfoActivity extends OrderBaseActivity {

    /**
     * Extra keys the caller must set. SHIPSN and SHIPCODE are sent to the server as given, while
     * SHIPIMG is only used to load the picture.
     */
    public static final String SHIPSN = "shipSn";
    public static final String SHIPCODE = "shipCode";
    public static final String SHIPIMG = "shipImg";

    private OrderDeliverInfoAdapter adapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_delivery_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_shipping));
        final String shipSn = getIntent().getStringExtra(SHIPSN);
        // The picture and the number come from the extras, so they show even if the lookup later
        // fails.
        LoadImage.loadRemoteImg(context, (ImageView) findViewById(R.id.ivGoodPic), getIntent().getStringExtra(SHIPIMG));
        ((TextView) findViewById(R.id.tvShipSn)).setText(getString(R.string.order_ship_sn) + shipSn);
        adapter = new OrderDeliverInfoAdapter(context);
        ((ListView) findViewById(R.id.lvDeliver)).setAdapter(adapter);

        // Both identifiers go unchanged into the request; a missing extra is passed on as null.
        HashMap<String, String> params = params("shipSn", shipSn, "shipCode", getIntent().getStringExtra(SHIPCODE));
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/ship/search", new Reply() {
            @Override
            public void response(String data) {
                ((TextView) findViewById(R.id.tvShipName)).setText(JsonUtil.toString(data, "shipName"));
                List<OrderDeliverInfoItemBean> list = JsonUtil.toBean(data, "expressList",
                        new TypeToken<List<OrderDeliverInfoItemBean>>() {
                        }.getType());
                // The whole reply list is handed to the adapter. No sorting happens here, so the
                // steps keep the order of the reply.
                adapter.setDatas(list);
            }
        }, params);
    }
}
