/*
 * Loads the goods and the complaint subjects for one order item, lets the member pick a subject
 * and write a text, then posts the complaint. It reuses the base's form wiring with tvSubject as
 * the pick target, and overrides pick and back so that the subject dialog takes the place of the
 * reason dialog. The save reply hides the form, adds the returned talk entries to the list and
 * posts Integer 1 so that listening order screens reload.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.ComplaintTalkAdapter;
import net.selrozo.b2b2c.android.bean.ComplainSubject;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.TalkBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ComplaintDialogFragment;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Complaint about one goods of a received order (extras "ordersId", "ordersGoodsId"): subject and
 * content. Once sent, the complaint's talk shows below and the order list reloads.
 */
public class OrderComplaintGoodActivity extends OrderBaseActivity implements ComplaintDialogFragment.OnBackListener {

    private int ordersId;
    private int ordersGoodsId;
    /**
     * Stays 0 until a subject is picked; commit sends whatever value it holds at that moment.
     */
    private int subjectId;
    /**
     * Filled by the load reply. It is an ArrayList so that it can be put into the dialog's Bundle.
     */
    private ArrayList<ComplainSubject> subjectList;
    private ComplaintTalkAdapter talkAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_complaint_good);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_complaint));
        ordersId = getIntent().getIntExtra("ordersId", 0);
        ordersGoodsId = getIntent().getIntExtra("ordersGoodsId", 0);
        RecyclerView rvTalk = (RecyclerView) findViewById(R.id.rvTalk);
        rvTalk.setLayoutManager(new LinearLayoutManager(this));
        talkAdapter = new ComplaintTalkAdapter();
        rvTalk.setAdapter(talkAdapter);
        // tvSubject opens the subject choice through the overridden pick, and btnCommit calls the
        // overridden commit.
        onForm(R.id.tvSubject);

        // Both ids are sent as strings, and a missing extra is sent as "0".
        HashMap<String, String> params = params("ordersId", "" + ordersId, "ordersGoodsId", "" + ordersGoodsId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/complain/add", new Reply() {
            @Override
            public void response(String data) {
                OrdersGoodsVo goods = JsonUtil.toBean(data, "ordersGoodsVo", OrdersGoodsVo.class);
                subjectList = JsonUtil.toBean(data, "complainSubjectList", new TypeToken<ArrayList<ComplainSubject>>() {
                }.getType());
                // The reply holds a single goods, which is wrapped in a list so the shared row
                // builder can show it.
                showGoods(Collections.singletonList(goods));
            }
        }, params);
    }

    @Override
    protected void pick() {
        // There are no subjects before the load reply arrives, so until then a tap is ignored.
        if (subjectList == null || subjectList.isEmpty()) {
            return;
        }
        ComplaintDialogFragment dialog = new ComplaintDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("complainsubjectlist", subjectList);
        dialog.setArguments(args);
        dialog.setOnBackListener(this);
        dialog.show(getSupportFragmentManager(), "subject");
    }

    /** The subject picked in the dialog, also after the dialog was recreated. */
    @Override
    public void back(String name, int sId) {
        subjectId = sId;
        ((TextView) findViewById(R.id.tvSubject)).setText(name);
    }

    @Override
    protected void commit() {
        // The text is read from etContent at tap time; an empty field is sent as an empty string.
        HashMap<String, String> params = params("ordersId", "" + ordersId,
                "ordersGoodsId", "" + ordersGoodsId,
                "subjectId", "" + subjectId,
                "complainContent", ((EditText) findViewById(R.id.etContent)).getText().toString());
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/complain/save", new Reply() {
            @Override
            public void response(String data) {
                List<TalkBean> talkList = JsonUtil.toBean(data, "talkList", new TypeToken<List<TalkBean>>() {
                }.getType());
                // Once the save has gone through the form is gone, so the same complaint cannot be
                // sent again from this screen.
                findViewById(R.id.llForm).setVisibility(View.GONE);
                talkAdapter.addAll(talkList);
                // Integer 1 tells the list and details screens to reload the order.
                EventBus.getDefault().post(1);
            }
        }, params);
    }
}
