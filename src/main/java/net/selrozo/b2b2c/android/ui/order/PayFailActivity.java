/*
 * Shows a payment-failed screen. onCreate reads the payment method from the launching Intent to
 * pick or hide a label, and shows the amount held in the shared Global.currentPayAmount. Clicks on
 * the back, more and go-ahead views all reach one handler through the generated view binder.
 * onDestroy unbinds the views, posts a cart refresh event and resets the shared amount to zero.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

/**
 * 支付失败展示
 */

public class PayFailActivity extends BaseActivity {

    @Bind(R.id.tvDesc) TextView tvDesc;
    @Bind(R.id.tvAmount) TextView tvAmount;
    @Bind(R.id.tvWay) TextView tvWay;
    @Bind(R.id.sToolbar) SimpleToolbar sToolbar;

    public static final String PAYSTYLE = "payStyle";//支付类型
    //货到付款
    public static final int PAYDELIVERY = 0;
    //普通支付方式
    public static final int PAYNORMAL = 1;
    //连连支付方式
    public static final int PAYCHAIN = 2;

    public static final int PAYVIRTUAL = 3;//虚拟商品的支付方式

    @Override
    protected void setView() {
        setContentView(R.layout.activity_pay_fail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to cash on delivery. PAYVIRTUAL (3) or any other value matches
        // no branch, so tvWay keeps the text from its layout.
        int payWay = getIntent().getIntExtra("payWay",PAYDELIVERY);//获取支付方式
        if (payWay == PAYDELIVERY) {
            tvWay.setText(getString(R.string.layout_activity_pay_success9));
        } else if (payWay == PAYNORMAL){
            tvWay.setText(getString(R.string.layout_activity_pay_success8));
        } else if (payWay == PAYCHAIN) {
            // INVISIBLE still keeps the label's space in the layout, unlike GONE.
            tvWay.setVisibility(View.INVISIBLE);
        }

        LogHelper.d("Global.currentPayAmount",Global.currentPayAmount+"");
        // The amount comes from shared Global state, not from the Intent, and is formatted with
        // the currency unit.
        tvAmount.setText(ShopHelper.getPriceStringUnit(Global.currentPayAmount));


    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tvGoAhead})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Builds the more dialog with the toolbar's right icon view; no reference to the
                // dialog is kept.
                new GoodDetailMoreDialog(context, application, sToolbar.findViewById(R.id.iv_right));
                break;
            case R.id.tvGoAhead:
                // Opens the order list with STATE set to "new" and finishes this screen, so Back
                // does not return to the failure page.
                Intent intent = new Intent(this,OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE,"new");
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
        // A fresh zero replaces the shared amount, so a later result screen does not show this
        // payment's value; PaySuccessActivity resets it the same way.
        Global.currentPayAmount = new BigDecimal("0.00");
    }
}
