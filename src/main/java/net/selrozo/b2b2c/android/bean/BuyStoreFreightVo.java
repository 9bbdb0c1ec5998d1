/*
 * Plain mutable bean: each private field is exposed through a getter and setter pair with no
 * logic, so a getter returns exactly what was last set. Amounts are BigDecimal and start as null,
 * while ids, flags and type codes are ints that start at 0. The nested goods list, Conform and
 * Voucher are stored by reference. Nothing here adds, checks or derives any amount.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One store's part of an order: its goods, invoice details, ship time type and amounts.
 */
public class BuyStoreFreightVo {
    /**
     * The setter stores the given list and the getter returns that same list, so changes made
     * through either reference show in both.
     */
    private List<BuyGoodsItemVo> buyGoodsItemVoList;
    private Conform conform;
    /**
     * The four invoice strings are set one by one, and nothing here requires them to be filled
     * together.
     */
    private String invoiceCode;
    private String invoiceContent;
    private String invoiceTitle;
    private String invoiceEmail;
    /**
     * Int flag, 0 until set, returned unchanged.
     */
    private int isOwnShop;
    /**
     * Order type code kept as a plain int; the class attaches no meaning to its values.
     */
    private int ordersType;
    private String paymentTypeCode;
    private String receiverMessage;
    /**
     * Int code that defaults to 0 when never set.
     */
    private int shipTimeType;//配送方式
    private int storeId;
    private String storeName;
    /**
     * All amounts are BigDecimal so sums stay exact. Any of them may be null if never set, so
     * callers adding them must check for null first.
     */
    private BigDecimal buyItemAmount;
    /**
     * Kept separate from buyItemAmount; neither value is derived from the other here.
     */
    private BigDecimal buyItemExcludejoinBigSaleAmount;
    /**
     * buyAmount0 through buyAmount6 are seven parallel slots that this class does not relate to
     * each other. Each holds whatever the caller assigns.
     */
    private BigDecimal buyAmount0;
    private BigDecimal buyAmount1;
    private BigDecimal buyAmount2;
    private BigDecimal buyAmount3;

    public BigDecimal getBuyItemAmount() {
        return buyItemAmount;
    }

    public void setBuyItemAmount(BigDecimal buyItemAmount) {
        this.buyItemAmount = buyItemAmount;
    }

    public BigDecimal getBuyItemExcludejoinBigSaleAmount() {
        return buyItemExcludejoinBigSaleAmount;
    }

    public void setBuyItemExcludejoinBigSaleAmount(BigDecimal buyItemExcludejoinBigSaleAmount) {
        this.buyItemExcludejoinBigSaleAmount = buyItemExcludejoinBigSaleAmount;
    }

    public BigDecimal getBuyAmount0() {
        return buyAmount0;
    }

    public void setBuyAmount0(BigDecimal buyAmount0) {
        this.buyAmount0 = buyAmount0;
    }

    public BigDecimal getBuyAmount1() {
        return buyAmount1;
    }

    public void setBuyAmount1(BigDecimal buyAmount1) {
        this.buyAmount1 = buyAmount1;
    }

    public BigDecimal getBuyAmount2() {
        return buyAmount2;
    }

    public void setBuyAmount2(BigDecimal buyAmount2) {
        this.buyAmount2 = buyAmount2;
    }

    public BigDecimal getBuyAmount3() {
        return buyAmount3;
    }

    public void setBuyAmount3(BigDecimal buyAmount3) {
        this.buyAmount3 = buyAmount3;
    }

    /**
     * These accessors appear before the fields they use. Java resolves fields across the whole
     * class body, so declaration order does not matter here.
     */
    public BigDecimal getBuyAmount4() {
        return buyAmount4;
    }

    public void setBuyAmount4(BigDecimal buyAmount4) {
        this.buyAmount4 = buyAmount4;
    }

    public BigDecimal getBuyAmount5() {
        return buyAmount5;
    }

    public void setBuyAmount5(BigDecimal buyAmount5) {
        this.buyAmount5 = buyAmount5;
    }

    public BigDecimal getBuyAmount6() {
        return buyAmount6;
    }

    public void setBuyAmount6(BigDecimal buyAmount6) {
        this.buyAmount6 = buyAmount6;
    }

    /**
     * The last three buyAmount slots, null until set like the others.
     */
    private BigDecimal buyAmount4;
    private BigDecimal buyAmount5;
    private BigDecimal buyAmount6;





    /**
     * Coupon, freight, cashback, store discount and tax amounts are only stored here and never
     * combined, so any payable total is computed outside this class.
     */
    private BigDecimal couponAmount;            //优惠券金额
    private BigDecimal freightAmount;           //运费金额合计
    private BigDecimal shopCommitmentAmount;    //商品的返现总金额
    private BigDecimal storeDiscountAmount;//店铺手动订单减扣金额
    /**
     * Voucher object stored by reference and returned as is.
     */
    private Voucher voucher;
    private BigDecimal taxAmount;//税金


    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<BuyGoodsItemVo> getBuyGoodsItemVoList() {
        return buyGoodsItemVoList;
    }

    public void setBuyGoodsItemVoList(List<BuyGoodsItemVo> buyGoodsItemVoList) {
        this.buyGoodsItemVoList = buyGoodsItemVoList;
    }

    /**
     * May be null; a missing coupon amount is not turned into zero here.
     */
    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public Conform getConform() {
        return conform;
    }

    public void setConform(Conform conform) {
        this.conform = conform;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public int getIsOwnShop() {
        return isOwnShop;
    }

    public void setIsOwnShop(int isOwnShop) {
        this.isOwnShop = isOwnShop;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getReceiverMessage() {
        return receiverMessage;
    }

    public void setReceiverMessage(String receiverMessage) {
        this.receiverMessage = receiverMessage;
    }

    /**
     * Returns 0 when no ship time type was assigned.
     */
    public int getShipTimeType() {
        return shipTimeType;
    }

    public void setShipTimeType(int shipTimeType) {
        this.shipTimeType = shipTimeType;
    }

    public BigDecimal getShopCommitmentAmount() {
        return shopCommitmentAmount;
    }

    public void setShopCommitmentAmount(BigDecimal shopCommitmentAmount) {
        this.shopCommitmentAmount = shopCommitmentAmount;
    }

    public BigDecimal getStoreDiscountAmount() {
        return storeDiscountAmount;
    }

    public void setStoreDiscountAmount(BigDecimal storeDiscountAmount) {
        this.storeDiscountAmount = storeDiscountAmount;
    }

    /**
     * Store id as an int, 0 when unset.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Tax amount, null until set, with no rounding applied here.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    /**
     * Invoice email is held as a plain string with no format check.
     */
    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }
}
