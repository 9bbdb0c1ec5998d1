/*
 * Shows the details of one virtual-goods refund. onCreate reads refundId from the intent, sets the
 * header and endpoint, then posts the request. The response supplies the refund record and its
 * code list, and bindData copies them into the text views. setViewName must run before
 * requestRefundInfo because the request reads the url field that setViewName sets.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.VirtualRefundBean;
import net.selrozo.b2b2c.android.bean.RefundVirtualCode;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class OrderVirtualRefundDetailsActivity extends BaseActivity{


    private VirtualRefundBean virtualRefundBean;
    /**
     * Replaced wholesale by the parsed codeList from the response; it starts empty so it is not
     * null before the response arrives.
     */
    private List<RefundVirtualCode> refundVirtualCodes = new ArrayList<>();
    /**
     * Defaults to 0 when the intent carries no refundId, and is sent as a string.
     */
    private int refundId;
    private String url;
    @Bind(R.id.llRefundDetails)
    LinearLayout llRefundDetails;
    @Bind(R.id.tvRequestName)
    TextView tvRequestName;
    @Bind(R.id.tvRefundDetails)
    TextView tvRefundDetails;
    @Bind(R.id.tvRefundGoods)
    TextView tvRefundGoods;
    @Bind(R.id.tvRefundGoodsContent)
    TextView tvRefundGoodsContent;
    @Bind(R.id.tvRefundPrice)
    TextView tvRefundPrice;
    @Bind(R.id.tvRefundState)
    TextView tvRefundState;
    @Bind(R.id.tvRefundStateContent)
    TextView tvRefundStateContent;
    @Bind(R.id.tvApplyTime)
    TextView tvApplyTime;
    @Bind(R.id.tvApplyTimeContent)
    TextView tvApplyTimeContent;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvVirtualCode)
    TextView tvVirtualCode;
    @Bind(R.id.tvVirtualCodeContent)
    TextView tvVirtualCodeContent;
    @Bind(R.id.tvReasonName)
    TextView tvReasonName;
    @Bind(R.id.tvReasonInfo)
    TextView tvReasonInfo;
    @Bind(R.id.tvDisposeRemark)
    TextView tvDisposeRemark;
    @Bind(R.id.tvDisposeTime)
    TextView tvDisposeTime;
    @Bind(R.id.tvPaymentName)
    TextView tvPaymentName;
    @Bind(R.id.tvPaymentAmount)
    TextView tvPaymentAmount;
    @Bind(R.id.tvPdAmount)
    TextView tvPdAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refundId = getIntent().getIntExtra("refundId", 0);
        // The header and url are set here, and url must be assigned before requestRefundInfo reads
        // it.
        setViewName();
        requestRefundInfo();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_virtual_refund_details);
    }

    private void setViewName() {
        setCommonHeader(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_order_orderrefundandreturndetailsactivity0));
        url = "https://www.shop.example/api/member/virtual/refund/info";
    }

    private void requestRefundInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        // Concatenating with an empty string turns the int into its decimal text, as
        // String.valueOf would.
        params.put("refundId", "" + refundId);
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Both values are read from the same response body under separate keys, and
                // bindData runs only after both are assigned.
                refundVirtualCodes = JsonUtil.toBean(data, "codeList", new TypeToken<List<RefundVirtualCode>>() {
                }.getType());
                virtualRefundBean = JsonUtil.toBean(data, "refund", VirtualRefundBean.class);
                bindData();
            }
        }, params);
    }

    private void bindData() {
        tvRefundGoodsContent.setText(virtualRefundBean.getGoodsName());
        tvRefundStateContent.setText(virtualRefundBean.getRefundStateName());
        tvApplyTimeContent.setText(virtualRefundBean.getAddTime());
        // Amounts are shown as the monetary_unit prefix followed by ShopHelper's formatted price,
        // as is the predeposit amount below.
        tvMoney.setText(monetary_unit + ShopHelper.getPriceString(virtualRefundBean.getRefundAmount()));
        tvReasonInfo.setText(virtualRefundBean.getBuyerContent());
        StringBuffer sb = new StringBuffer();
        // Puts each formatted code on its own line; two codes give two lines followed by a
        // trailing newline.
        for (int i = 0; i < refundVirtualCodes.size(); i++) {
            sb.append(refundVirtualCodes.get(i).getGoodsCodeFormat() + "\n");
        }
        tvVirtualCodeContent.setText(sb.toString());
        tvDisposeRemark.setText(virtualRefundBean.getAdminContent());
        tvDisposeTime.setText(virtualRefundBean.getAdminTime());
        tvPdAmount.setText(monetary_unit + ShopHelper.getPriceString(virtualRefundBean.getPredepositAmount()));
        // The refund-details title and block are shown only when refundState equals 2 and are
        // hidden for any other state.
        if (virtualRefundBean.getRefundState()==2){
            tvRefundDetails.setVisibility(View.VISIBLE);
            llRefundDetails.setVisibility(View.VISIBLE);
        }else {
            tvRefundDetails.setVisibility(View.GONE);
            llRefundDetails.setVisibility(View.GONE);
        }
    }
}
