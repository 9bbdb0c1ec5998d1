// Stand-in for the Alipay payment wrapper (billing), which can't be had here: a plain stand-in that never
// takes money. doPay keeps the request it was given (so a test can see what would have been paid) and reports
// the payment unpaid: it opens the pay-fail screen. Only a test's own call, markPaidForTest, makes the next
// doPay of that pay id report paid (the pay-success screen). The shop server is told nothing either way.
package com.alipay.sdk.pay;

import android.content.Context;
import android.content.Intent;

import net.selrozo.b2b2c.android.ui.order.PayFailActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;

public class PayDemoActivity {
    /** The last request handed to doPay: the server's pay parameters and the pay id. */
    public static String lastPayParam;
    public static String lastPayId;
    private static String paidForTest;

    private final Context context;
    private final String payParam;
    private String payId;

    public PayDemoActivity(Context context, String payParamString) {
        this.context = context;
        this.payParam = payParamString;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /** For tests only: the next doPay of this pay id reports paid. */
    public static void markPaidForTest(String payId) {
        paidForTest = payId;
    }

    public void doPay() {
        lastPayParam = payParam;
        lastPayId = payId;
        boolean paid = payId != null && payId.equals(paidForTest);
        paidForTest = null;
        Intent intent = new Intent(context, paid ? PaySuccessActivity.class : PayFailActivity.class);
        intent.putExtra("payWay", PaySuccessActivity.PAYNORMAL);
        intent.putExtra("payId", payId);
        context.startActivity(intent);
    }
}
