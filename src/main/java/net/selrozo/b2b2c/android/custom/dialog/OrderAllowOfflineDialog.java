/*
 * Lets the user switch the order's payment type between offline and online. The constructor stores
 * the current code, and onCreate checks the matching box. A tap on either box records that type
 * and closes the dialog. dismiss posts the code as a BuyStepBus PAYMENTTYPECODE event, so closing
 * with the back button reports the unchanged code.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;

public class OrderAllowOfflineDialog extends BaseAnimationRightDialog {

    private Context context;
    /**
     * Acts as the dialog's result: read in onCreate, overwritten by a checkbox tap and posted on
     * every dismiss.
     */
    private String paymentTypeCode; //string 支付方式编码（offline：线下支付；online：在线支付）

    @Bind(R.id.cbShowOfflinePay)
    CheckBox cbShowOfflinePay;
    @Bind(R.id.cbShowOnlinePay)
    CheckBox cbShowOnlinePay;
    @Bind(R.id.tvPay)
    TextView tvPay;

    public OrderAllowOfflineDialog(Context context, String paymentTypeCode) {
        super(context);
        this.context = context;
        this.paymentTypeCode = paymentTypeCode;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.dialog_order_allow_offline);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader(context.getResources().getString(R.string.choose_payment));

        // Any code other than "online", such as "offline", checks the offline box; a null code
        // makes equals throw here.
        if (paymentTypeCode.equals("online")) {
            cbShowOnlinePay.setChecked(true);
            cbShowOfflinePay.setChecked(false);
        } else {
            cbShowOfflinePay.setChecked(true);
            cbShowOnlinePay.setChecked(false);
        }

    }

    @OnClick({R.id.btnBack,R.id.cbShowOfflinePay,R.id.cbShowOnlinePay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                dismiss();
                break;
            case R.id.cbShowOfflinePay:
                // The box has already toggled itself when this runs; the code becomes "offline"
                // and the dialog closes even when the tap left the box unchecked.
                if (cbShowOfflinePay.isChecked()) {
                    cbShowOfflinePay.setChecked(true);
                    cbShowOnlinePay.setChecked(false);
                } else {
                    cbShowOfflinePay.setChecked(false);
                }
                paymentTypeCode ="offline";
                dismiss();
                break;
            case R.id.cbShowOnlinePay:
                if (cbShowOnlinePay.isChecked()) {
                    cbShowOnlinePay.setChecked(true);
                    cbShowOfflinePay.setChecked(false);
                } else {
                    cbShowOnlinePay.setChecked(false);
                }

                paymentTypeCode ="online";
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after the base dismiss, once per dismissal, carrying whatever code is current at
        // that moment.
        EventBus.getDefault().post(new BuyStepBus(BuyStepBus.PAYMENTTYPECODE, paymentTypeCode));
    }
}
