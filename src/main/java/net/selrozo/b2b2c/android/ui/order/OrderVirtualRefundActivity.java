/*
 * Lets a buyer pick which codes of a virtual order line to refund and submit a reason for the
 * refund. onCreate reads the order and order-goods IDs from the intent, sets up the list with its
 * adapter and then requests the refund form. The response fills the goods summary and turns each
 * code of the first goods item into an unselected entry in a list that the adapter shows and that
 * taps toggle. On commit, the selected codes' IDs are joined with commas and sent with the typed
 * reason, after which the screen posts an event and closes.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ypy.eventbus.EventBus;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.VirtualRefundAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.VirtualOrdersGoodsCodeSelectedBean;
import net.selrozo.b2b2c.android.bean.VirtualOrdersVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class OrderVirtualRefundActivity extends BaseActivity {


    /**
     * Intent extra keys that callers use to pass the two IDs; both are read as ints, with 0 when
     * absent.
     */
    public static final String ORDERSGOODSID = "ordersGoodsId";
    public static final String ORDERSID = "ordersId";
    @Bind(R.id.tvStoreName)
    TextView tvStoreName;
    @Bind(R.id.ivGoodPic)
    ImageView ivGoodPic;
    @Bind(R.id.tvGoodsType)
    TextView tvGoodsType;
    @Bind(R.id.tvGoodName)
    TextView tvGoodName;
    @Bind(R.id.llGoodName)
    LinearLayout llGoodName;
    @Bind(R.id.tvGoodsSPec)
    TextView tvGoodsSPec;
    @Bind(R.id.tvGoodPrice)
    TextView tvGoodPrice;
    @Bind(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @Bind(R.id.btnOrderMoney)
    TextView btnOrderMoney;
    @Bind(R.id.btnOrderGood)
    TextView btnOrderGood;
    @Bind(R.id.btnOrderComplaint)
    TextView btnOrderComplaint;
    @Bind(R.id.tvOrderComplaint)
    TextView tvOrderComplaint;
    @Bind(R.id.llOrderRefund)
    LinearLayout llOrderRefund;
    @Bind(R.id.btnOrderVirtualMoney)
    TextView btnOrderVirtualMoney;
    @Bind(R.id.btnOrderVirtualComplaint)
    TextView btnOrderVirtualComplaint;
    @Bind(R.id.tvOrderVirtualComplaint)
    TextView tvOrderVirtualComplaint;
    @Bind(R.id.llOrderVirtualRefund)
    LinearLayout llOrderVirtualRefund;
    @Bind(R.id.btnCommit)
    Button btnCommit;
    @Bind(R.id.rlCommit)
    RelativeLayout rlCommit;
    @Bind(R.id.xrvVirtualRefund)
    XRecyclerView xrvVirtualRefund;
    @Bind(R.id.etMsg)
    EditText etMsg;
    TagFlowLayout flowlayout;

    private VirtualOrdersVo virtualOrdersVo;
    /**
     * Holds one entry per code of the first goods item, each with its own selected flag. The
     * item-click toggle, the adapter and the commit handler all use it, and this class only ever
     * appends to it.
     */
    private List<VirtualOrdersGoodsCodeSelectedBean> virtualOrdersGoodsCodeSelectedBeans = new ArrayList<>();
    private VirtualRefundAdapter adapter;
    /**
     * Both IDs default to 0 when the intent lacks them and are sent to the server unchanged, as
     * strings.
     */
    private int ordersGoodsId;
    private int ordersId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_virtual_refund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader(context.getResources().getString(R.string.virtual_refund));
        ordersGoodsId = getIntent().getIntExtra(ORDERSGOODSID, 0);
        ordersId = getIntent().getIntExtra(ORDERSID, 0);
        // The adapter is created inside initRecyclerView, so this call must come before the
        // request whose response hands data to the adapter.
        initRecyclerView(xrvVirtualRefund);
        requestVirtualRefundAdd();

    }

    /**
     * Configures a plain vertical list with pull-to-refresh and load-more both turned off, which
     * is why the loading listener's callbacks are empty. It then attaches the adapter and the tap
     * handler.
     */
    public void initRecyclerView(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader); //设置下拉刷新Progress的样式
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader); //设置上拉加载更多Progress的样式
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // A listener is still installed even though both gestures are disabled; its methods do
        // nothing.
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

            }
        };
        recyclerView.setLoadingListener(listener);
        adapter = new VirtualRefundAdapter(context);
        recyclerView.setAdapter(adapter);
        // Tapping a row flips the selected flag of the code at that position in the shared list,
        // then redraws the whole list so the check state updates. The tapped position must match
        // the index in virtualOrdersGoodsCodeSelectedBeans for the right entry to change.
        adapter.setOnItemClickListener(new RRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (virtualOrdersGoodsCodeSelectedBeans.get(position).isSelected()) {
                    virtualOrdersGoodsCodeSelectedBeans.get(position).setSelected(false);
                } else {
                    virtualOrdersGoodsCodeSelectedBeans.get(position).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the refund form for this order line; the response is parsed from the virtualOrdersVo
     * key and drives every view filled here.
     */
    private void requestVirtualRefundAdd() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("ordersId", String.valueOf(ordersId));
        params.put("ordersGoodsId", String.valueOf(ordersGoodsId));
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/virtual/refund/add", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                virtualOrdersVo = JsonUtil.toBean(data, "virtualOrdersVo", VirtualOrdersVo.class);
                tvStoreName.setText(virtualOrdersVo.getStoreName());
                // Only the first goods item is displayed and offered for refund. With an empty
                // goods list the store name is still shown, but the code list stays empty and no
                // code can be chosen.
                if (virtualOrdersVo.getOrdersGoodsVoList().size()>0){
                    OrdersGoodsVo ordersGoodsVo = virtualOrdersVo.getOrdersGoodsVoList().get(0);
                    LoadImage.loadRemoteImg(context, ivGoodPic, ordersGoodsVo.getImageSrc());
                    tvGoodName.setText(ordersGoodsVo.getGoodsName());
                    tvGoodsSPec.setText(ordersGoodsVo.getGoodsFullSpecs());
                    tvGoodPrice.setText(context.getResources().getString(R.string.monetary_unit)+ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
                    // A buy count of 3 shows as x3.
                    tvGoodsNum.setText("x"+ordersGoodsVo.getBuyNum());
                    // Each code becomes a new entry that starts unselected, so the buyer must tap
                    // at least one before commit passes validation.
                    for (int i = 0; i < ordersGoodsVo.getVirtualOrdersGoodsCodeList().size(); i++) {
                        VirtualOrdersGoodsCodeSelectedBean bean = new VirtualOrdersGoodsCodeSelectedBean();
                        bean.setSelected(false);
                        bean.setVirtualOrdersGoodsCode(ordersGoodsVo.getVirtualOrdersGoodsCodeList().get(i));
                        virtualOrdersGoodsCodeSelectedBeans.add(bean);
                    }
                    adapter.setDatas(virtualOrdersGoodsCodeSelectedBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        }, params);
    }

    /**
     * Submits the refund with the comma-joined code IDs and the buyer's reason. Unlike the form
     * request, it sends ordersGoodsId but not ordersId.
     */
    private void requestVirtualRefundSave(String ordersGoodsId,String ordersCodeIds,String buyerContent) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("ordersCodeIds", ordersCodeIds);
        params.put("ordersGoodsId", ordersGoodsId);
        params.put("buyerContent", buyerContent);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/virtual/refund/save", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // After a one-second pause on a separate thread, posts the integer 1 on the
                // default EventBus and then leaves the screen through the swipe-back helper. An
                // interrupt during the pause skips both the event and the exit.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            EventBus.getDefault().post(1);
                            mSwipeBackHelper.backward();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }, params);
    }

    /**
     * Validates and submits the refund. The reason is checked before the code selection, so when
     * both are missing only the reason prompt appears.
     */
    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        String buyerContent = etMsg.getText().toString();
        String ordersCodeIds = "";
        StringBuffer sb = new StringBuffer();
        // Collects the IDs of the selected codes in list order, each followed by a comma.
        for (VirtualOrdersGoodsCodeSelectedBean bean : virtualOrdersGoodsCodeSelectedBeans) {if (bean.isSelected()){
            sb.append(bean.getVirtualOrdersGoodsCode().getOrdersCodeId() + ",");
        }
        }
        // Drops the trailing comma: selecting codes with IDs 12 and 15 builds "12,15," which
        // becomes "12,15". With nothing selected the string stays empty, and the check below
        // rejects it.
        if (sb.length()>0){
            ordersCodeIds = sb.substring(0, sb.length() - 1);
        }
        if (TextUtils.isEmpty(buyerContent)) {
            TToast.showShort(context, context.getResources().getString(R.string.write_refund_reason));
        } else if (TextUtils.isEmpty(ordersCodeIds)) {
            TToast.showShort(context, context.getResources().getString(R.string.choose_virtual_code));
        } else {
            requestVirtualRefundSave(String.valueOf(ordersGoodsId),ordersCodeIds,buyerContent);
        }
    }
}
