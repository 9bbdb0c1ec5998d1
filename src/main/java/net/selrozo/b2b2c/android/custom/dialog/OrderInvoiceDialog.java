/*
 * Side dialog where a buyer enters invoice details for an order, reading and writing one
 * BuyStepPrice shared with the caller. onCreate pre-fills the form from that object. Clearing the
 * title fetches the member's saved invoices from the server and lists them, so tapping one fills
 * the title and taxpayer number. The content field opens a bottom picker fed by
 * invoiceContentList. Confirming validates the email and copies the form into BuyStepPrice,
 * declining clears it, and any dismissal posts an INVOICE event so the order step can re-read the
 * shared object.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.dialog.BaseAnimationRightDialog;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.Invoice;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.edittext.EditTextForDelete;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.CommonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

public class OrderInvoiceDialog extends BaseAnimationRightDialog {
    @Bind(R.id.etInvoiceTitle)
    EditTextForDelete etInvoiceTitle;
    @Bind(R.id.rvInvoice)
    LinearLayout rvInvoice;
    @Bind(R.id.etTaxpayerNum)
    EditText etTaxpayerNum;
    @Bind(R.id.etEmail)
    EditText etEmail;
    @Bind(R.id.tvInvoiceContent)
    TextView tvInvoiceContent;
    @Bind(R.id.rbNo)
    RadioButton rbNo;
    @Bind(R.id.rbNeed)
    RadioButton rbNeed;
    /**
     * Choices for the content picker. They must be set through setInvoiceContentList before
     * tvInvoiceContent is tapped, since showDialog hands this list straight to the adapter.
     */
    List<String> invoiceContentList;
    @Bind(R.id.sToolbar)
     SimpleToolbar sToolbar;
    @Bind(R.id.tv_right)
     TextView tv_right;
    /**
     * Shared with the caller and changed in place; the dialog hands back its result only through
     * this object.
     */
    private BuyStepPrice buyStepPrice;
     public OrderInvoiceDialog(Context context,BuyStepPrice buyStepPrice) {
        super(context);
         this.buyStepPrice=buyStepPrice;

    }


    public void setInvoiceContentList(List<String> invoiceContentList) {
        this.invoiceContentList = invoiceContentList;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.dialog_order_invoice);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null title falls back to a default string resource, while a null content or code
        // leaves that view as the layout defines it.
        if (buyStepPrice.getInvoiceTitle()!=null){
            etInvoiceTitle.setText(buyStepPrice.getInvoiceTitle());
        }else {
            etInvoiceTitle.setText(context.getResources().getString(R.string.layout_activity_invoice2));
        }
        if (buyStepPrice.getInvoiceContent()!=null){
            tvInvoiceContent.setText(buyStepPrice.getInvoiceContent());
        }
        if (buyStepPrice.getInvoiceCode()!=null){
            etTaxpayerNum.setText(buyStepPrice.getInvoiceCode());
        }
        if (buyStepPrice.isInvoice()){
        }
        etInvoiceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name=etInvoiceTitle.getText().toString();
                // Every edit that leaves the title empty shows the saved-invoice list and starts a
                // fresh request, so erasing the title again fetches again. Any non-empty title
                // hides the list.
                if (TextUtils.isEmpty(name)){
                    rvInvoice.setVisibility(View.VISIBLE);
                    loadInvoiceData();                }else {

                    rvInvoice.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves all bound clickable views and chooses its action by the clicked view's
     * id. An id without a case does nothing.
     */
    @OnClick({R.id.tv_right, R.id.tvNo,  R.id.iv_left, R.id.tvInvoiceContent, R.id.rbNeed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                dismiss();
                break;
            case R.id.tvNo:
                // Declining an invoice nulls the title, content and code and sets the invoice flag
                // false before closing.
                buyStepPrice.setInvoiceTitle(null);
                buyStepPrice.setInvoiceContent(null);
                buyStepPrice.setInvoiceCode(null);
                buyStepPrice.setInvoice(false);
                dismiss();
                break;
            case R.id.tv_right:
                // The email must be non-empty and pass CommonUtil.isEmail. Either failure shows a
                // toast and returns with the dialog still open and BuyStepPrice unchanged.
                if (TextUtils.isEmpty(etEmail.getText().toString())){
                    TToast.showShort(context,context.getResources().getString(R.string.layout_activity_invoice15));
                    return;
                }
                if (!CommonUtil.isEmail(etEmail.getText().toString())){
                    TToast.showShort(context,context.getResources().getString(R.string.layout_activity_invoice16));
                    return;
                }
                String invoiceTitle=etInvoiceTitle.getText().toString();
                String invoiceContent=tvInvoiceContent.getText().toString();
                String invoiceCode=etTaxpayerNum.getText().toString();
                String email=etEmail.getText().toString();
                // Values are copied exactly as shown, so an empty taxpayer number is stored as an
                // empty string, not null.
                buyStepPrice.setInvoiceTitle(invoiceTitle);
                buyStepPrice.setInvoiceContent(invoiceContent);
                buyStepPrice.setInvoiceCode(invoiceCode);
                buyStepPrice.setInvoiceEmail(email);
                buyStepPrice.setInvoice(true);
                dismiss();

                break;
            case R.id.tvInvoiceContent:
                showDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Posts after every dismissal, whether by back, decline or confirm. Listeners of
        // BuyStepBus.INVOICE must therefore read BuyStepPrice to learn what, if anything, changed.
        super.dismiss();
        EventBus.getDefault().post(new BuyStepBus(BuyStepBus.INVOICE));

    }

    private void loadInvoiceData(){
        HashMap<String, String> params = new HashMap<>();
        // Sends only the session token; JsonUtil parses the response's invoiceList key into
        // Invoice beans.
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/invoice/list", new BeanCallback<String>() {
            @Override
            public void response(String object) {
                Log.d(TAG, "response: data = " + object);
                List<Invoice> invoiceList = JsonUtil.toBean(object, "invoiceList", new TypeToken<ArrayList<Invoice>>() {
                }.getType());
                bindInvoiceList(invoiceList);
            }
        }, params);
    }
    private void bindInvoiceList(List<Invoice> invoiceList){
        // Clears earlier rows first, so repeated loads replace the list rather than append to it.
        rvInvoice.removeAllViews();
        //添加
        for(final Invoice invoice:invoiceList) {
            AddViewHolder invoiceViewHolder = new AddViewHolder(context, R.layout.invoice_item_view);
            invoiceViewHolder.setText(R.id.tv,invoice.getTitle());
            invoiceViewHolder.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the title makes it non-empty, so the watcher in onCreate hides this
                    // list right after a pick.
                    etInvoiceTitle.setText(invoice.getTitle());
                    etTaxpayerNum.setText(invoice.getCode());
                }
            });
            rvInvoice.addView(invoiceViewHolder.getCustomView());
        }
    }
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_list, null);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Full width and a fixed height of 1600 pixels, anchored to the bottom of the screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1600);
        dialogWindow.setGravity(Gravity.BOTTOM);
        final ListView listView = (ListView) view.findViewById(R.id.llChoosens);

        listView.setAdapter(new CommonAdapter<String>(context, invoiceContentList, R.layout.invoice_item_view) {
            @Override
            public void convert(ViewHolder holder, String object) {
                final String s = object;
                final TextView tv = holder.getView(R.id.tv);
                tv.setText(s);
                tv.setSelected(false);
                // Marks the row whose text equals the current content, so reopening the picker
                // shows the earlier choice. Calling setSelected(false) first resets reused rows.
                if (tvInvoiceContent.getText().toString().equals(tv.getText().toString())) {

                    tv.setSelected(true);

                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the picker, shows the chosen text in tvInvoiceContent, then
                        // deselects every other row still attached to the list. Rows that have
                        // scrolled off are reset by convert when they are reused.
                        dialog.dismiss();
                        tv.setSelected(true);
                        tvInvoiceContent.setText(s);
                        for (int i = 0; i < listView.getChildCount(); i++) {
                            View view = listView.getChildAt(i);
                            TextView t= (TextView) view.findViewById(R.id.tv);
                            if (!s.equals(t.getText().toString())) {
                                t.setSelected(false);
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
