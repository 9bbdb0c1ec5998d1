// Stand-in for the Alipay payment wrapper (billing), which can't be had here: a plain stand-in that never
// takes money. doPay answers "not paid" (a toast) and keeps the request it was given, so a test can see
// what would have been paid; nothing here marks a payment paid.
package com.alipay.sdk.pay;

import android.content.Context;
import android.widget.Toast;

public class PayDemoActivity {
    /** The last request handed to doPay: the server's pay parameters and the pay id. */
    public static String lastPayParam;
    public static String lastPayId;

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

    public void doPay() {
        lastPayParam = payParam;
        lastPayId = payId;
        Toast.makeText(context.getApplicationContext(), "Alipay is not available: not paid", Toast.LENGTH_SHORT).show();
    }
}
