/*
 * Builds a bottom pay sheet in onCreate from the PaymentBean. It shows the amount, a balance row
 * only when allowPredeposit is 1, and the wxpay and alipay rows only when getPaymentList contains
 * those codes. Tapping a pay row first runs checkPassword, then hands the host the balance choice
 * and the typed password through PayChoosen. setPayChoosen and setShowPaylater must both be called
 * before the first show, since onCreate reads showPaylater and the rows call payChoosen without a
 * null check.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;

/**
 * 选择支付方式：预存款（支付密码）、微信、支付宝
 */
public class PayChoosenDialog extends Dialog {

    /**
     * Implemented by the host to request payment through the chosen channel. isPredepositPay is
     * the balance checkbox state and psw is the typed pay password.
     */
    public interface PayChoosen {
        void requestWXpayUrl(boolean isPredepositPay, String psw);

        void requestAlipayUrl(boolean isPredepositPay, String psw);
    }

    private Context context;
    private PaymentBean paymentBean;
    private PayChoosen payChoosen;
    /**
     * Read only in onCreate, so changing it after the first show has no effect.
     */
    private boolean showPaylater;

    private CheckBox cbPredeposit;
    private EditText etPayPassword;

    public PayChoosenDialog(Context context, PaymentBean paymentBean) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.paymentBean = paymentBean;
    }

    public void setPayChoosen(PayChoosen payChoosen) {
        this.payChoosen = payChoosen;
    }

    public void setShowPaylater(boolean showPaylater) {
        this.showPaylater = showPaylater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_choosen);
        Window window = getWindow();
        if (window != null) {
            // Anchors the sheet to the bottom edge, at full width and content height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.tvPayAmount)).setText(ShopHelper.getPriceStringUnit(paymentBean.getPayAmount()));
        cbPredeposit = (CheckBox) findViewById(R.id.cbPredeposit);
        etPayPassword = (EditText) findViewById(R.id.etPayPassword);
        // Only the value 1 shows the balance row; any other value hides it.
        findViewById(R.id.llPredeposit).setVisibility(paymentBean.getAllowPredeposit() == 1 ? View.VISIBLE : View.GONE);
        cbPredeposit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The password field is visible only while the balance box is checked.
                etPayPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.rlWxpay).setVisibility(paymentBean.getPaymentList().contains("wxpay") ? View.VISIBLE : View.GONE);
        findViewById(R.id.rlAlipay).setVisibility(paymentBean.getPaymentList().contains("alipay") ? View.VISIBLE : View.GONE);
        // The pay-later entry appears only when the host asked for it through setShowPaylater.
        findViewById(R.id.tvPayLater).setVisibility(showPaylater ? View.VISIBLE : View.GONE);

        findViewById(R.id.rlWxpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPassword()) {
                    // The password text is passed even when the box is unchecked; the flag tells
                    // the host whether it applies.
                    payChoosen.requestWXpayUrl(cbPredeposit.isChecked(), Common.getText(etPayPassword));
                }
            }
        });
        findViewById(R.id.rlAlipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPassword()) {
                    payChoosen.requestAlipayUrl(cbPredeposit.isChecked(), Common.getText(etPayPassword));
                }
            }
        });
        findViewById(R.id.ivPayClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the sheet; no host callback is made.
                dismiss();
            }
        });
        // 稍后支付：订单已生成，可在订单列表中支付
        findViewById(R.id.tvPayLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is then finished, so the context passed in must be an
                // Activity.
                dismiss();
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Paying with the stored balance needs the pay password.
     */
    private boolean checkPassword() {
        // Example: with the box checked and the field empty, a toast is shown and false is
        // returned, so no request is sent. With the box unchecked the check passes whatever the
        // field holds.
        if (cbPredeposit.isChecked() && Common.isEmpty(Common.getText(etPayPassword))) {
            TToast.showShort(context, context.getString(R.string.pay_password_hint));
            return false;
        }
        return true;
    }
}
