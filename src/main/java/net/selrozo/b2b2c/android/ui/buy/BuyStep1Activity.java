/*
 * Runs the checkout. onCreate reads the goods JSON and the cart flag, then requestStep1 fetches
 * the address and the delivery-time and invoice options, builds one view per store and shows the
 * amounts. Choices from the coupon, voucher, invoice, delivery-time and payment dialogs come back
 * through the two onEventMainThread handlers, which update couponId, storePrices or
 * paymentTypeCode and often call requestCalc to redraw the amounts. Every request body starts from
 * buyParams, so all current choices go with each call. Submitting runs commitOrder, then
 * getAndShowPayment, then requestPay, which hands off to predeposit, WeChat Pay or Alipay.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alipay.sdk.pay.PayDemoActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BuyGoodsItemVo;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.BuyStoreVo;
import net.selrozo.b2b2c.android.bean.CouponListSelectBean;
import net.selrozo.b2b2c.android.bean.CouponListVo;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeBean;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.bean.VoucherVoSelectBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.custom.dialog.OrderAllowOfflineDialog;
import net.selrozo.b2b2c.android.custom.dialog.OrderCouponDialog;
import net.selrozo.b2b2c.android.custom.dialog.OrderDeliveryTimeDialog;
import net.selrozo.b2b2c.android.custom.dialog.OrderInvoiceDialog;
import net.selrozo.b2b2c.android.custom.dialog.OrderVouchersDialog;
import net.selrozo.b2b2c.android.custom.dialog.PayChoosenDialog;
import net.selrozo.b2b2c.android.event.BuyStep1Event;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 确认订单：收货地址、分店铺的商品与店铺券、发票、配送时间、平台优惠券、支付方式、合计、跨境商品的身份证，提交订单后支付。
 * Extras: BUY_DATA, the goods as JSON [{goodsId, buyNum[, cartId]}]; IS_CART, 1 when they come from the cart.
 */
public class BuyStep1Activity extends BaseActivity {

    /**
     * Intent extra keys read once in onCreate; the BUY_DATA string goes to the server unchanged as
     * buyData.
     */
    public static final String BUY_DATA = "buyData";
    public static final String IS_CART = "isCart";

    @Bind(R.id.rlNoAddressHint)
    RelativeLayout rlNoAddressHint;
    @Bind(R.id.tvAddressMemberName)
    TextView tvAddressMemberName;
    @Bind(R.id.ivAddress)
    ImageView ivAddress;
    @Bind(R.id.tvAddressMemberArea)
    TextView tvAddressMemberArea;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.rlAddressInfo)
    RelativeLayout rlAddressInfo;
    @Bind(R.id.rlAddress)
    RelativeLayout rlAddress;
    @Bind(R.id.llStoreData)
    LinearLayout llStoreData;
    @Bind(R.id.tvRPName)
    TextView tvRPName;
    @Bind(R.id.llRPName)
    LinearLayout llRPName;
    @Bind(R.id.llRP)
    LinearLayout llRP;
    @Bind(R.id.tvShowOnpayID)
    TextView tvShowOnpayID;
    @Bind(R.id.llShowOnpayID)
    LinearLayout llShowOnpayID;
    @Bind(R.id.ifshowOnpayID)
    RadioButton ifshowOnpayID;
    @Bind(R.id.ifshowOffpayID)
    RadioButton ifshowOffpayID;
    @Bind(R.id.rgShowPayID)
    RadioGroup rgShowPayID;
    @Bind(R.id.tvNoGoodsWarning)
    TextView tvNoGoodsWarning;
    @Bind(R.id.tvMoneyAll)
    TextView tvMoneyAll;
    @Bind(R.id.btnCommitOrder)
    Button btnCommitOrder;
    @Bind(R.id.llCommit)
    LinearLayout llCommit;
    @Bind(R.id.tvGoodsmount)
    TextView tvGoodsmount;
    @Bind(R.id.tvFreight)
    TextView tvFreight;
    @Bind(R.id.tvDiscountStores)
    TextView tvDiscountStores;
    @Bind(R.id.tvMallPreferential)
    TextView tvMallPreferential;
    @Bind(R.id.tvCouponNum)
    TextView tvCouponNum;
    @Bind(R.id.ivHint)
    ImageView ivHint;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.rlOrderHint)
    RelativeLayout rlOrderHint;
    @Bind(R.id.tvTaxes)
    TextView tvTaxes;
    @Bind(R.id.rlTaxes)
    RelativeLayout rlTaxes;
    @Bind(R.id.tvIDCard)
    TextView tvIDCard;
    @Bind(R.id.ivIDCardEdit)
    ImageView ivIDCardEdit;
    @Bind(R.id.tvIDCardContent)
    TextView tvIDCardContent;
    @Bind(R.id.rlIDCardShow)
    RelativeLayout rlIDCardShow;
    @Bind(R.id.btnSaveIDCard)
    Button btnSaveIDCard;
    @Bind(R.id.etIDCardEdit)
    EditText etIDCardEdit;
    @Bind(R.id.rlIDCardEdit)
    RelativeLayout rlIDCardEdit;
    @Bind(R.id.llIDCard)
    LinearLayout llIDCard;
    @Bind(R.id.svBuyStep)
    ScrollView svBuyStep;
    @Bind(R.id.tvAddressWarning)
    TextView tvAddressWarning;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.ivShowOnpayID)
    ImageView ivShowOnpayID;
    @Bind(R.id.ivDefault)
    ImageView ivDefault;

    private String buyData;
    private int isCart;
    /**
     * 0 means no delivery address: showAddress sets it from the step1 reply, and commitOrder
     * refuses to submit while it is 0.
     */
    private int addressId;
    /**
     * Starts at the dialog's UNCHECKED constant for the first request. After that it is
     * overwritten by the coupon dialog's choice and by the server's couponId in every amounts
     * reply.
     */
    private int couponId = OrderCouponDialog.UNCHECKED;
    /**
     * Either "online" or "offline"; only the exact string "offline" shows the offline label and
     * takes the pay-on-delivery path at commit.
     */
    private String paymentTypeCode = "online";
    /**
     * Filled from the step1 reply and by a saved edit, then sent as idCard when the order is
     * submitted.
     */
    private String idCard = "";
    /**
     * Rebuilt from each amounts reply and handed to the coupon dialog when the platform-coupon row
     * is tapped.
     */
    private List<CouponListSelectBean> usableCouponList = new ArrayList<>();
    private List<CouponListSelectBean> disableCouponList = new ArrayList<>();
    /**
     * Both are set once from the step1 reply. The delivery-time dialog and label read the first
     * list, and the invoice dialog reads the second.
     */
    private List<ShipTimeTypeBean> shipTimeTypeList = new ArrayList<>();
    private List<String> invoiceContentList = new ArrayList<>();
    /**
     * The last payAmount from the server, used as the pay-on-delivery amount at commit.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;
    /** storeId -> the store's choices (voucher, invoice, delivery time), set by the dialogs */
    private LinkedHashMap<Integer, BuyStepPrice> storePrices = new LinkedHashMap<>();
    /**
     * stores holds the newest BuyStoreVo per store and is replaced on each amounts reply, so the
     * voucher dialog sees the current voucher lists. storeViews holds each store's inflated view,
     * and its keys drive the invoice and delivery-time redraws.
     */
    private HashMap<Integer, BuyStoreVo> stores = new HashMap<>();
    private HashMap<Integer, AddViewHolder> storeViews = new HashMap<>();
    /**
     * Per-store buyer notes, written on every keystroke; a store with no entry is sent an empty
     * message.
     */
    private HashMap<Integer, String> storeMessages = new HashMap<>();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_buy_step1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buyData = getIntent().getStringExtra(BUY_DATA);
        isCart = getIntent().getIntExtra(IS_CART, 0);
        // The payment radio group stays hidden, and the ID-card editor opens only from the edit
        // icon.
        rgShowPayID.setVisibility(View.GONE);
        rlIDCardEdit.setVisibility(View.GONE);
        // The first request goes out with the initial couponId and, since storePrices is still
        // empty, an empty storeList.
        requestStep1();
    }

    @OnClick({R.id.iv_left, R.id.rlAddress, R.id.llRP, R.id.llShowOnpayID, R.id.ivClose,
            R.id.ivIDCardEdit, R.id.btnSaveIDCard, R.id.btnCommitOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rlAddress:
                // Tapping the address row only warns when there is no address; it opens nothing.
                if (addressId == 0) {
                    TToast.showShort(context, getString(R.string.buy_step1_no_address));
                }
                break;
            case R.id.llRP://平台优惠券
                OrderCouponDialog couponDialog = new OrderCouponDialog(context, couponId);
                couponDialog.show();
                couponDialog.setUsbableCouponVolist(usableCouponList);
                couponDialog.setDisableCouponVolist(disableCouponList);
                break;
            case R.id.llShowOnpayID://支付方式
                new OrderAllowOfflineDialog(context, paymentTypeCode).show();
                break;
            case R.id.ivClose:
                rlOrderHint.setVisibility(View.GONE);
                break;
            case R.id.ivIDCardEdit:
                // The editor opens filled with the current number.
                etIDCardEdit.setText(idCard);
                rlIDCardShow.setVisibility(View.GONE);
                rlIDCardEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.btnSaveIDCard:
                // Only the form is checked: 17 digits followed by a digit or X/x, 18 characters in
                // all. "12345678901234567X" passes; 17 or 19 characters, or a letter earlier in
                // the string, fail.
                if (!Common.getText(etIDCardEdit).matches("\\d{17}[\\dXx]")) {
                    TToast.showShort(context, getString(R.string.buy_step1_id_card_wrong));
                    return;
                }
                idCard = Common.getText(etIDCardEdit);
                tvIDCardContent.setText(idCard);
                rlIDCardEdit.setVisibility(View.GONE);
                rlIDCardShow.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCommitOrder:
                commitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Choices made in the dialogs
     */
    public void onEventMainThread(BuyStepBus buyStepBus) {
        // Coupon, voucher and store-choice changes ask the server to recalculate; invoice and
        // payment-type changes only redraw labels.
        switch (buyStepBus.getFlag()) {
            case BuyStepBus.COUPON:
                // couponId has to be set before requestCalc, because buyParams reads it when the
                // request is built.
                couponId = (Integer) buyStepBus.getObj();
                requestCalc();
                break;
            case BuyStepBus.VOUCHER:
                // Nothing is copied here. The voucher dialog was given the very BuyStepPrice
                // object held in storePrices, so whatever it records in that object is already
                // part of the next buyParams.
                requestCalc();
                break;
            case BuyStepBus.INVOICE:
                // The event names no store, so every store's invoice label is redrawn from
                // storePrices.
                for (Integer storeId : storeViews.keySet()) {
                    showInvoice(storeId);
                }
                break;
            case BuyStepBus.PAYMENTTYPECODE:
                paymentTypeCode = (String) buyStepBus.getObj();
                showPaymentType();
                break;
            case BuyStepBus.FLAG_STOREPRICE:
                // The payload is a map with the store id under STOREID and its new BuyStepPrice
                // under ALL; the old entry is replaced, not merged.
                HashMap<String, Object> storePrice = (HashMap<String, Object>) buyStepBus.getObj();
                storePrices.put((Integer) storePrice.get(BuyStepBus.STOREID), (BuyStepPrice) storePrice.get(BuyStepBus.ALL));
                requestCalc();
                break;
            default:
                break;
        }
    }

    /**
     * Delivery time chosen
     */
    public void onEventMainThread(BuyStep1Event event) {
        // The event carries no store, so every store's delivery label is redrawn; amounts are not
        // recalculated.
        for (Integer storeId : storeViews.keySet()) {
            showDeliveryTime(storeId);
        }
    }

    private HashMap<String, String> buyParams() {
        // Builds the body shared by step1, calc and step2. storeList is a JSON array with one
        // object per storePrices entry, in insertion order. Invoice fields are added only for
        // stores whose choice has an invoice. Example: store 7 with voucher 3, delivery type 0, no
        // invoice and no note gives one object with storeId 7, voucherId 3, shipTimeType 0 and an
        // empty receiverMessage.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("clientType", "android");
        params.put("buyData", buyData);
        params.put("isCart", isCart + "");
        params.put("couponId", couponId + "");
        List<HashMap<String, Object>> storeList = new ArrayList<>();
        for (Integer storeId : storePrices.keySet()) {
            BuyStepPrice buyStepPrice = storePrices.get(storeId);
            HashMap<String, Object> store = new HashMap<>();
            store.put("storeId", storeId);
            store.put("voucherId", buyStepPrice.getVoucherId());
            store.put("shipTimeType", buyStepPrice.getShipTimeType());
            store.put("receiverMessage", storeMessages.containsKey(storeId) ? storeMessages.get(storeId) : "");
            if (buyStepPrice.isInvoice()) {
                store.put("invoiceTitle", buyStepPrice.getInvoiceTitle());
                store.put("invoiceContent", buyStepPrice.getInvoiceContent());
                store.put("invoiceCode", buyStepPrice.getInvoiceCode());
                store.put("invoiceEmail", buyStepPrice.getInvoiceEmail());
            }
            storeList.add(store);
        }
        params.put("storeList", new Gson().toJson(storeList));
        return params;
    }

    /**
     * 确认订单信息
     */
    private void requestStep1() {
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/step1", new Reply() {
            @Override
            public void response(String data) {
                // Order matters here: the option lists are set before the store views are built,
                // because addStoreView ends with showDeliveryTime, which reads shipTimeTypeList.
                showAddress(data);
                shipTimeTypeList = JsonUtil.toBean(data, "shipTimeTypeList", new TypeToken<ArrayList<ShipTimeTypeBean>>() {
                }.getType());
                invoiceContentList = JsonUtil.toBean(data, "invoiceContentList", new TypeToken<ArrayList<String>>() {
                }.getType());
                // Offline payment is offered only when allowOffline is 1. Otherwise the row is
                // hidden and paymentTypeCode stays "online".
                llShowOnpayID.setVisibility(JsonUtil.toInteger(data, "allowOffline") == 1 ? View.VISIBLE : View.GONE);
                showPaymentType();
                idCard = JsonUtil.toString(data, "idCardNumber");
                tvIDCardContent.setText(idCard);
                List<BuyStoreVo> buyStoreVoList = JsonUtil.toBean(data, "buyStoreVoList", new TypeToken<ArrayList<BuyStoreVo>>() {
                }.getType());
                // The store views are rebuilt from scratch, but storePrices entries are created
                // only when missing, so the choices already held for a store survive.
                llStoreData.removeAllViews();
                for (BuyStoreVo buyStoreVo : buyStoreVoList) {
                    if (!storePrices.containsKey(buyStoreVo.getStoreId())) {
                        storePrices.put(buyStoreVo.getStoreId(), new BuyStepPrice());
                    }
                    addStoreView(buyStoreVo);
                }
                // Called last, because showAmounts skips any store that has no view yet.
                showAmounts(data);
            }
        }, buyParams());
    }

    /**
     * 选择优惠券等之后重新计算
     */
    private void requestCalc() {
        // Redraws only the amounts and voucher labels. Store views are not rebuilt, so a store
        // that appears only in this reply is ignored.
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/calc", new Reply() {
            @Override
            public void response(String data) {
                showAmounts(data);
            }
        }, buyParams());
    }

    private void showAddress(String data) {
        // The address arrives as a nested JSON string. Empty and the literal "null" both mean
        // none: the hint and the warning are shown and addressId is set to 0.
        String address = JsonUtil.toString(data, "address");
        if (Common.isEmpty(address) || "null".equals(address)) {
            addressId = 0;
            rlNoAddressHint.setVisibility(View.VISIBLE);
            rlAddressInfo.setVisibility(View.GONE);
            tvAddressWarning.setVisibility(View.VISIBLE);
            return;
        }
        addressId = JsonUtil.toInteger(address, "addressId");
        rlNoAddressHint.setVisibility(View.GONE);
        rlAddressInfo.setVisibility(View.VISIBLE);
        tvAddressWarning.setVisibility(View.GONE);
        tvAddressMemberName.setText(JsonUtil.toString(address, "realName") + "  " + JsonUtil.toString(address, "mobPhone"));
        tvAddressMemberArea.setText(JsonUtil.toString(address, "areaInfo") + " " + JsonUtil.toString(address, "address"));
        ivDefault.setVisibility(JsonUtil.toInteger(address, "isDefault") == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 店铺：商品、店铺券、发票、配送时间、留言
     */
    private void addStoreView(final BuyStoreVo buyStoreVo) {
        final int storeId = buyStoreVo.getStoreId();
        // This entry must already exist, and requestStep1 creates it before calling here. The
        // dialogs below receive this same object, so what they record there lands in storePrices.
        final BuyStepPrice buyStepPrice = storePrices.get(storeId);
        AddViewHolder holder = new AddViewHolder(context, R.layout.recyclerview_buystep_store_item);
        holder.setText(R.id.tvStoreName, buyStoreVo.getStoreName());
        LinearLayout llSpu = holder.getView(R.id.llSpu);
        // One product block per goods item, each with one SKU row showing spec, quantity, unit
        // price and line total; a blank spec shows a fallback string resource.
        for (BuyGoodsItemVo goods : buyStoreVo.getBuyGoodsItemVoList()) {
            final int commonId = goods.getCommonId();
            AddViewHolder spuHolder = new AddViewHolder(context, R.layout.recyclerview_buystep_spu_item);
            spuHolder.setImage(R.id.ivSpuImage, goods.getImageSrc())
                    .setText(R.id.tvSpuName, goods.getGoodsName())
                    .setOnClickListener(R.id.ivSpuImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShopHelper.gotoGoodDetailsActivity(context, commonId);
                        }
                    });
            AddViewHolder skuHolder = new AddViewHolder(context, R.layout.recyclerview_buystep_sku_item);
            skuHolder.setText(R.id.tvSkuSpec, Common.isEmpty(goods.getGoodsFullSpecs()) ? getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper22) : goods.getGoodsFullSpecs())
                    .setText(R.id.tvSkuNum, "x" + goods.getBuyNum())
                    .setText(R.id.tvSkuPrice, getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper23) + ShopHelper.getPriceStringUnit(goods.getGoodsPrice()))
                    .setText(R.id.tvAllPrice, ShopHelper.getPriceStringUnit(goods.getItemAmount()));
            ((LinearLayout) spuHolder.getView(R.id.llSkuItem)).addView(skuHolder.getCustomView());
            llSpu.addView(spuHolder.getCustomView());
        }
        holder.setVisible(R.id.rlStoreDiscount, false);
        holder.setText(R.id.tvDeliveryTimeTitle, getString(R.string.buy_step1_delivery_time));
        holder.setOnClickListener(R.id.rlStore, new View.OnClickListener() {//店铺券
            @Override
            public void onClick(View v) {
                // Looked up at tap time instead of using the buyStoreVo argument, so the voucher
                // lists come from the newest amounts reply.
                BuyStoreVo store = stores.get(storeId);
                OrderVouchersDialog dialog = new OrderVouchersDialog(context, store.getStoreName(), buyStepPrice);
                dialog.show();
                dialog.setUsbableVoucherVolist(voucherSelectList(store.getVoucherVoList(), buyStepPrice.getVoucherId()));
                dialog.setDisableVoucherVolist(voucherSelectList(store.getDisableVoucherVoList(), buyStepPrice.getVoucherId()));
            }
        });
        holder.setOnClickListener(R.id.rlAllowVat, new View.OnClickListener() {//发票
            @Override
            public void onClick(View v) {
                OrderInvoiceDialog dialog = new OrderInvoiceDialog(context, buyStepPrice);
                dialog.setInvoiceContentList(invoiceContentList);
                dialog.show();
            }
        });
        holder.setOnClickListener(R.id.rlDeliveryTime, new View.OnClickListener() {//配送时间
            @Override
            public void onClick(View v) {
                // Wraps every delivery-time option with a selected flag that is set for the
                // store's current shipTimeType.
                List<ShipTimeTypeSelectedBean> list = new ArrayList<>();
                for (ShipTimeTypeBean shipTimeTypeBean : shipTimeTypeList) {
                    ShipTimeTypeSelectedBean bean = new ShipTimeTypeSelectedBean();
                    bean.setShipTimeTypeBean(shipTimeTypeBean);
                    bean.setSelected(shipTimeTypeBean.getId() == buyStepPrice.getShipTimeType());
                    list.add(bean);
                }
                OrderDeliveryTimeDialog dialog = new OrderDeliveryTimeDialog(context, buyStepPrice);
                dialog.show();
                dialog.setDatas(list);
            }
        });
        EditText etStoreMsg = holder.getView(R.id.etStoreMsg);
        etStoreMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is only stored here; it reaches the server with the next request built
                // by buyParams.
                storeMessages.put(storeId, s.toString());
            }
        });
        llStoreData.addView(holder.getCustomView());
        // Registered before the two label calls below, which look the store up in storeViews and
        // storePrices.
        storeViews.put(storeId, holder);
        stores.put(storeId, buyStoreVo);
        showInvoice(storeId);
        showDeliveryTime(storeId);
    }

    private List<VoucherVoSelectBean> voucherSelectList(List<VoucherVo> voucherVoList, int voucherId) {
        // Wraps vouchers for the dialog and marks the one whose id equals voucherId; when none
        // matches, nothing is selected.
        List<VoucherVoSelectBean> list = new ArrayList<>();
        for (VoucherVo voucherVo : voucherVoList) {
            VoucherVoSelectBean bean = new VoucherVoSelectBean();
            bean.setVoucherVo(voucherVo);
            bean.setSelected(voucherVo.getVoucherId() == voucherId);
            list.add(bean);
        }
        return list;
    }

    private void showInvoice(int storeId) {
        // Shows the title and content when the store's choice has an invoice, and the no-invoice
        // text otherwise; both maps must hold storeId.
        BuyStepPrice buyStepPrice = storePrices.get(storeId);
        storeViews.get(storeId).setText(R.id.tvInvoice, buyStepPrice.isInvoice()
                ? buyStepPrice.getInvoiceTitle() + " " + buyStepPrice.getInvoiceContent() : getString(R.string.buy_step1_no_invoice));
    }

    private void showDeliveryTime(int storeId) {
        // Falls back to the any-time text when no option's id matches. The loop runs to the end,
        // so if two options share an id the later name wins.
        String name = getString(R.string.buy_step1_delivery_any);
        for (ShipTimeTypeBean shipTimeTypeBean : shipTimeTypeList) {
            if (shipTimeTypeBean.getId() == storePrices.get(storeId).getShipTimeType()) {
                name = shipTimeTypeBean.getName();
            }
        }
        storeViews.get(storeId).setText(R.id.tvDeliveryTime, name);
    }

    private void showPaymentType() {
        // Any code other than "offline" shows the online label.
        tvShowOnpayID.setText(getString("offline".equals(paymentTypeCode) ? R.string.buy_step1_pay_offline : R.string.buy_step1_pay_online));
    }

    /**
     * 金额：商品、运费、店铺优惠、平台优惠、税费、合计；店铺券与平台优惠券
     */
    private void showAmounts(String data) {
        List<BuyStoreVo> buyStoreVoList = JsonUtil.toBean(data, "buyStoreVoList", new TypeToken<ArrayList<BuyStoreVo>>() {
        }.getType());
        for (BuyStoreVo buyStoreVo : buyStoreVoList) {
            AddViewHolder holder = storeViews.get(buyStoreVo.getStoreId());
            if (holder == null) {
                continue;
            }
            stores.put(buyStoreVo.getStoreId(), buyStoreVo);
            // The voucher the server applied is copied back into storePrices, so the next request
            // and the voucher dialog both use it.
            storePrices.get(buyStoreVo.getStoreId()).setVoucherId(buyStoreVo.getVoucherId());
            // The store total is goods plus freight minus voucher: 100.00 in goods, 8.00 freight
            // and a 10.00 voucher show 98.00. With no voucher (id 0 or less), the row shows how
            // many vouchers are usable instead.
            holder.setText(R.id.tvFreight, ShopHelper.getPriceStringUnit(buyStoreVo.getFreightAmount()))
                    .setText(R.id.tvStoreAll, getString(R.string.buy_step1_store_all, ShopHelper.getPriceStringUnit(buyStoreVo.getBuyItemAmount()
                            .add(buyStoreVo.getFreightAmount()).subtract(buyStoreVo.getVoucherAmount()))))
                    .setText(R.id.tvVoucherName, buyStoreVo.getVoucherId() > 0
                            ? buyStoreVo.getVoucherTitle() + " -" + ShopHelper.getPriceStringUnit(buyStoreVo.getVoucherAmount())
                            : getString(R.string.buy_step1_vouchers_usable, buyStoreVo.getVoucherVoList().size()));
        }
        // couponId must be updated before couponSelectList runs, because that method marks the
        // selected coupon by comparing against it.
        couponId = JsonUtil.toInteger(data, "couponId");
        usableCouponList = couponSelectList(JsonUtil.<List<CouponListVo>>toBean(data, "usableCouponList", new TypeToken<ArrayList<CouponListVo>>() {
        }.getType()), true);
        disableCouponList = couponSelectList(JsonUtil.<List<CouponListVo>>toBean(data, "disableCouponList", new TypeToken<ArrayList<CouponListVo>>() {
        }.getType()), false);
        tvCouponNum.setText(getString(R.string.buy_step1_coupons_usable, usableCouponList.size()));
        // new BigDecimal throws on a missing or non-numeric string, so the reply has to carry
        // couponAmount, taxAmount, goodsAmount, freightAmount, storeDiscountAmount and payAmount
        // as numbers.
        BigDecimal couponAmount = new BigDecimal(JsonUtil.toString(data, "couponAmount"));
        // The coupon row shows a discount only when a coupon is applied (couponId above 0); the
        // summary line below always shows the coupon amount.
        if (couponId > 0) {
            llRPName.setVisibility(View.VISIBLE);
            tvRPName.setText("-" + ShopHelper.getPriceStringUnit(couponAmount));
        } else {
            llRPName.setVisibility(View.GONE);
        }
        List<Integer> noGoodsList = JsonUtil.toBean(data, "noGoodsList", new TypeToken<ArrayList<Integer>>() {
        }.getType());
        // Any entry in noGoodsList shows the warning.
        tvNoGoodsWarning.setVisibility(noGoodsList.isEmpty() ? View.GONE : View.VISIBLE);
        // The ID-card block appears only when the server sets needIdCard to 1.
        llIDCard.setVisibility(JsonUtil.toInteger(data, "needIdCard") == 1 ? View.VISIBLE : View.GONE);
        BigDecimal taxAmount = new BigDecimal(JsonUtil.toString(data, "taxAmount"));
        // The tax row is hidden for zero or negative tax, but its text is set either way.
        rlTaxes.setVisibility(taxAmount.signum() > 0 ? View.VISIBLE : View.GONE);
        tvTaxes.setText(ShopHelper.getPriceStringUnit(taxAmount));
        tvGoodsmount.setText(ShopHelper.getPriceStringUnit(new BigDecimal(JsonUtil.toString(data, "goodsAmount"))));
        tvFreight.setText(ShopHelper.getPriceStringUnit(new BigDecimal(JsonUtil.toString(data, "freightAmount"))));
        tvDiscountStores.setText("-" + ShopHelper.getPriceStringUnit(new BigDecimal(JsonUtil.toString(data, "storeDiscountAmount"))));
        tvMallPreferential.setText("-" + ShopHelper.getPriceStringUnit(couponAmount));
        tvNum.setText(getString(R.string.buy_step1_goods_num, JsonUtil.toInteger(data, "goodsNum")));
        payAmount = new BigDecimal(JsonUtil.toString(data, "payAmount"));
        tvMoneyAll.setText(ShopHelper.getPriceStringUnit(payAmount));
    }

    private List<CouponListSelectBean> couponSelectList(List<CouponListVo> couponListVoList, boolean ableUse) {
        // ableUse is the same for the whole list, and a coupon is marked selected when its id
        // equals the current couponId field.
        List<CouponListSelectBean> list = new ArrayList<>();
        for (CouponListVo couponListVo : couponListVoList) {
            CouponListSelectBean bean = new CouponListSelectBean();
            bean.setCouponListVo(couponListVo);
            bean.setAbleUse(ableUse);
            bean.setSelected(couponListVo.getCoupon().getCouponId() == couponId);
            list.add(bean);
        }
        return list;
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The address row only warns; here a missing address also blocks the submit.
        if (addressId == 0) {
            TToast.showShort(context, getString(R.string.buy_step1_no_address));
            return;
        }
        // step2 gets the same body as calc plus the address, payment type and ID number, so the
        // server sees the choices last shown.
        HashMap<String, String> params = buyParams();
        params.put("addressId", addressId + "");
        params.put("paymentTypeCode", paymentTypeCode);
        params.put("idCard", idCard);
        // The loading dialog is closed in both the reply path and the fail path below.
        showLoadingDialog(context);
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/step2", new Reply() {
            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                int payId = JsonUtil.toInteger(data, "payId");
                // For pay on delivery there is no payment step. The last calculated payAmount goes
                // into Global.currentPayAmount, and the success screen opens with PAYDELIVERY and
                // the pay id as a string.
                if ("offline".equals(paymentTypeCode)) {//货到付款
                    Global.currentPayAmount = payAmount;
                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("payWay", PaySuccessActivity.PAYDELIVERY);//货到付款
                    intent.putExtra("payId", payId + "");
                    startActivity(intent);
                    finish();
                } else {
                    getAndShowPayment(payId);
                }
            }

            @Override
            public void fail(String error) {
                dissMissLoadingDialog();
                super.fail(error);
            }
        }, params);
    }

    /**
     * 支付：有待付金额时选择支付方式，否则直接到支付成功
     */
    private void getAndShowPayment(int payId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("clientType", "android");
        params.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/show/payment", new Reply() {
            @Override
            public void response(String data) {
                final PaymentBean paymentBean = JsonUtil.toBean(data, new TypeToken<PaymentBean>() {
                }.getType());
                // A pay amount of zero or less skips the chooser and opens the success screen with
                // PAYCHAIN and no pay id.
                if (paymentBean.getPayAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("payWay", PaySuccessActivity.PAYCHAIN);
                    startActivity(intent);
                    finish();
                    return;
                }
                Global.currentPayAmount = paymentBean.getPayAmount();
                final PayChoosenDialog dialog = new PayChoosenDialog(context, paymentBean);
                dialog.setPayChoosen(new PayChoosenDialog.PayChoosen() {
                    @Override
                    public void requestWXpayUrl(boolean isPredepositPay, String psw) {
                        // Each channel first checks that its app is installed, and only shows a
                        // toast when it is missing.
                        if (Common.isWeixinAvilible(context)) {
                            requestPay(paymentBean, isPredepositPay, psw, dialog, "wxpay");
                        } else {
                            ToastGravity.showShort(context, getString(R.string.pay_wx_not_installed));
                        }
                    }

                    @Override
                    public void requestAlipayUrl(boolean isPredepositPay, String psw) {
                        if (Common.isAliPayInstalled(context)) {
                            requestPay(paymentBean, isPredepositPay, psw, dialog, "alipay");
                        } else {
                            ToastGravity.showShort(context, getString(R.string.pay_alipay_not_installed));
                        }
                    }
                });
                dialog.setShowPaylater(true);
                // Any dismissal ends the checkout screen, including the dismiss that requestPay
                // performs when a pay reply arrives.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        finish();
                    }
                });
                dialog.show();
            }
        }, params);
    }

    private void requestPay(final PaymentBean paymentBean, boolean isPredepositPay, String psw, final PayChoosenDialog dialog, final String way) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", paymentBean.getPayId() + "");
        // predepositPay is "1" or "0", and payPwd is sent only with "1".
        params.put("predepositPay", isPredepositPay ? "1" : "0");
        if (isPredepositPay) {
            params.put("payPwd", psw);
        }
        Global.currentPayId = paymentBean.getPayId();
        // way is "wxpay" or "alipay" and becomes the last path segment.
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/pay/app/" + way, new Reply() {
            @Override
            public void response(String data) {
                dialog.dismiss();
                String payId = JsonUtil.toString(data, "payId");
                if (JsonUtil.toInteger(data, "isPayed") == 1) {//预存款已付清
                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("payWay", PaySuccessActivity.PAYNORMAL);
                    intent.putExtra("payId", payId);
                    startActivity(intent);
                } else if ("wxpay".equals(way)) {
                    // The WeChat Pay fields come from the payParam object; the package value is
                    // read from payParam by key, not from the bean.
                    WXPayReq wxPayReq = JsonUtil.toBean(data, "payParam", new TypeToken<WXPayReq>() {
                    }.getType());
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());
                    PayReq req = new PayReq();
                    req.appId = wxPayReq.getAppid();
                    req.partnerId = wxPayReq.getPartnerid();
                    req.prepayId = wxPayReq.getPrepayid();
                    req.nonceStr = wxPayReq.getNoncestr();
                    req.timeStamp = wxPayReq.getTimestamp();
                    req.packageValue = JsonUtil.toString(data, "payParam", "package");
                    req.sign = wxPayReq.getSign();
                    req.extData = "app data";
                    api.sendReq(req);
                } else {
                    // Alipay is given the ready-made payParamString and the pay id.
                    PayDemoActivity pda = new PayDemoActivity(context, JsonUtil.toString(data, "payParamString"));
                    pda.setPayId(payId);
                    pda.doPay();
                }
                // The screen closes in every branch once the reply is handled.
                finish();
            }
        }, params);
    }

    /** A reply whose fail shows the server's error */
    private abstract class Reply extends BeanCallback<String> {
        @Override
        public void fail(String error) {
            // super.fail runs first, then the error text is shown as a toast; commitOrder's
            // override closes its loading dialog before calling up here.
            super.fail(error);
            TToast.showShort(context, error);
        }
    }
}
