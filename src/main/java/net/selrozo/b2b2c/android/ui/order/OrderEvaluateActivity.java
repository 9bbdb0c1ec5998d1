/*
 * Loads the goods of an order for review and builds one input row per goods. On commit it gathers
 * every row into a JSON array and sends it with the same ids as the load. goodsList and goodsRows
 * are filled together in the load reply, so index i of both lists refers to the same goods, and
 * commit walks them by that index. getType is the switch that subclasses override: empty means a
 * first review with stars, and any other value hides the stars and leaves scores out of the
 * payload.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.EvaluatePhotoAdapter;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Review of a received order ("ordersId" arrives as a String; "ordersType" 1 for a virtual order):
 * stars and a text for each goods, with the photo grid below. On success the order list reloads
 * (Integer 1) and the screen closes.
 */
public class OrderEvaluateActivity extends OrderBaseActivity {

    /**
     * Photo limit passed to the grid adapter.
     */
    private static final int MAX_PHOTOS = 5;

    private String ordersId;
    /**
     * Parallel to goodsRows: goods i is shown by row i, and both lists grow only in the load
     * reply.
     */
    private final List<OrdersGoodsVo> goodsList = new ArrayList<>();
    private final List<AddViewHolder> goodsRows = new ArrayList<>();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_evaluate);
    }

    /** "append" for a follow-up review, where stars are not asked again. */
    protected String getType() {
        // Empty means a first review. The title, the star bars and the payload all test isEmpty()
        // on this value.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(getType().isEmpty() ? R.string.order_evaluate : R.string.order_evaluate_append));
        // Read as a String, because the details screen sends it that way; a missing extra gives
        // null.
        ordersId = getIntent().getStringExtra("ordersId");
        ((GridView) findViewById(R.id.gvPhoto)).setAdapter(new EvaluatePhotoAdapter(context, MAX_PHOTOS));
        // The screen wires btnCommit itself instead of calling onForm, since it has no pick view.
        findViewById(R.id.btnCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // The load sends the same id, order type and review type as the save.
        HashMap<String, String> params = params();
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/evaluate/goods", new Reply() {
            @Override
            public void response(String data) {
                List<OrdersGoodsVo> list = JsonUtil.toBean(data, "ordersGoodsVoList", new TypeToken<List<OrdersGoodsVo>>() {
                }.getType());
                LinearLayout llGoods = (LinearLayout) findViewById(R.id.llGoods);
                for (OrdersGoodsVo goods : list) {
                    // One row per goods, added to goodsRows at the same index as the goods in
                    // goodsList.
                    AddViewHolder row = new AddViewHolder(context, R.layout.item_order_evaluate_goods);
                    row.setImage(R.id.ivGoodPic, goods.getImageSrc())
                            .setText(R.id.tvGoodName, goods.getGoodsName())
                            .setVisible(R.id.rbScore, getType().isEmpty());
                    goodsList.add(goods);
                    goodsRows.add(row);
                    llGoods.addView(row.getCustomView());
                }
            }
        }, params);
    }

    private HashMap<String, String> params() {
        // ordersType falls back to 0 when the extra is missing, and type is "" or "append" from
        // getType.
        return params("ordersId", ordersId, "ordersType", "" + getIntent().getIntExtra("ordersType", 0), "type", getType());
    }

    @Override
    protected void commit() {
        JsonArray evaluateData = new JsonArray();
        // Before the load reply both lists are empty, so a commit at that point sends an empty
        // array.
        for (int i = 0; i < goodsList.size(); i++) {
            // Each entry holds ordersGoodsId, scores and content; follow-up reviews have no
            // scores.
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("ordersGoodsId", goodsList.get(i).getOrdersGoodsId());
            if (getType().isEmpty()) {
                // getRating returns a float, and the cast drops the fraction, e.g. 3.5 stars is
                // sent as 3.
                evaluate.addProperty("scores", (int) ((RatingBar) goodsRows.get(i).getView(R.id.rbScore)).getRating());
            }
            evaluate.addProperty("content", ((EditText) goodsRows.get(i).getView(R.id.etContent)).getText().toString());
            evaluateData.add(evaluate);
        }
        HashMap<String, String> params = params();
        // The whole array goes as one JSON string field, shaped like [{ordersGoodsId, scores,
        // content}, ...].
        params.put("evaluateData", evaluateData.toString());
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/evaluate/save", new Reply() {
            @Override
            public void response(String data) {
                TToast.showShort(context, getString(R.string.evaluate_sent));
                // Integer 1 lets the order list and the details screen reload and update their
                // review buttons.
                EventBus.getDefault().post(1);
                finish();
            }
        }, params);
    }
}
