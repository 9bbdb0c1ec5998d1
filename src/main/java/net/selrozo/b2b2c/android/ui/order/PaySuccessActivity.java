/*
 * Shows a payment-success screen. onCreate reads the payment method and a payId from the launching
 * Intent. From these it sets the method label, the description and the amount, where the amount is
 * taken from the shared Global.currentPayAmount or fixed at zero. Toolbar and button clicks go
 * through one handler that opens the order list or the main screen and then closes this one.
 * onDestroy unbinds the views, posts a cart refresh event and zeroes the shared amount.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

/**
 * 支付成功展示
 */

public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.tvDesc) TextView tvDesc;
    @Bind(R.id.tvAmount) TextView tvAmount;
    @Bind(R.id.tvWay) TextView tvWay;
    @Bind(R.id.sToolbar) SimpleToolbar sToolbar;

    public static final String PAYSTYLE = "payStyle";//支付类型
    int payStyle = 0;
    //货到付款
    public static final int PAYDELIVERY = 0;
    //普通支付方式
    public static final int PAYNORMAL = 1;
    //连连支付方式
    public static final int PAYCHAIN = 2;

    public static final int PAYVIRTUAL = 3;//虚拟商品的支付方式

    @Override
    protected void setView() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int payType = getIntent().getIntExtra("pay_type",0);//获取支付状态类型

        int payWay = getIntent().getIntExtra("payWay",PAYDELIVERY);//获取支付方式
        payStyle = getIntent().getIntExtra(PaySuccessActivity.PAYSTYLE,0);
        // A missing payWay counts as cash on delivery. PAYVIRTUAL or any other unlisted value
        // leaves tvWay with its layout text.
        if (payWay == PAYDELIVERY) {
            tvWay.setText(getString(R.string.layout_activity_pay_success9));
        } else if (payWay == PAYNORMAL){
            tvWay.setText(getString(R.string.layout_activity_pay_success8));
        } else if (payWay == PAYCHAIN) {
            tvWay.setVisibility(View.INVISIBLE);
        }

        // Every method except PAYCHAIN sets the description and may show the shared amount.
        // PAYCHAIN keeps the layout description and shows zero.
        if (payWay != PAYCHAIN) {
            tvDesc.setText(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_order_paysuccessactivity0));

            String payId=getIntent().getStringExtra("payId");
            // With a null or empty payId the amount is hidden and onCreate returns at once. On
            // that path Global.currentPayId is not reset.
            if (TextUtils.isEmpty(payId)){
                tvAmount.setVisibility(View.GONE);
                return;
            }else {
                tvAmount.setText(ShopHelper.getPriceStringUnit(Global.currentPayAmount));
            }

        } else {
            // For PAYCHAIN the amount is always the currency prefix plus "0.00", whatever the
            // shared amount holds.
            tvAmount.setText(monetary_unit+"0.00");
        }

        // Reached only for PAYCHAIN, or for other methods that carried a non-empty payId.
        Global.currentPayId = 0;
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tvGoAhead, R.id.tvSeeDetails})
    public void onViewClicked(View view) {
        Intent intent;
        switch(view.getId()) {
            case R.id.iv_left:
                 // Back does not just close the screen: it opens the order list with an empty
                 // STATE, the same as tvSeeDetails, and then finishes.
                 intent = new Intent(this,OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE,"");
                 startActivity(intent);
                finish();
                break;
            case R.id.iv_right:
                // Builds the more dialog with the toolbar's right icon view and keeps no reference
                // to it.
                new GoodDetailMoreDialog(context, application, sToolbar.findViewById(R.id.iv_right));
                break;
            case R.id.tvGoAhead:
                intent = new Intent(this,MainFragmentManager.class);
                // Sends the SHOW_HOME_URL broadcast before starting the main screen and finishing
                // this one.
                sendBroadcast(new Intent(ConstantBroadCast.SHOW_HOME_URL));
                startActivity(intent);
                finish();
                break;
            case R.id.tvSeeDetails:
                intent = new Intent(this,OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE,"");
                startActivity(intent);
                finish();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
        // Zeroing the shared amount keeps it from appearing on a later payment result screen.
        Global.currentPayAmount = new BigDecimal("0.00");
    }

}
