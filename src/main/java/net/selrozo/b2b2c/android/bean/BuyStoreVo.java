/*
 * Read-only store block of a checkout. It holds the goods lines, vouchers split over voucherVoList
 * and disableVoucherVoList, the amounts, and the applied voucher as separate id, title and amount
 * fields. With no setters, values arrive only by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One store of a checkout, with the vouchers it offers.
 */
public class BuyStoreVo {
    private List<VoucherVo> voucherVoList;
    private int storeId;
    private String storeName;
    private List<BuyGoodsItemVo> buyGoodsItemVoList;
    private List<VoucherVo> disableVoucherVoList;
    private BigDecimal buyItemAmount;
    private BigDecimal freightAmount;
    /**
     * The applied voucher is kept as three loose fields rather than a VoucherVo, so nothing here
     * ties voucherId to an entry of either voucher list.
     */
    private int voucherId;
    private String voucherTitle;
    private BigDecimal voucherAmount;

    public List<VoucherVo> getVoucherVoList() {
        return voucherVoList;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<BuyGoodsItemVo> getBuyGoodsItemVoList() {
        return buyGoodsItemVoList;
    }

    public List<VoucherVo> getDisableVoucherVoList() {
        return disableVoucherVoList;
    }

    public BigDecimal getBuyItemAmount() {
        return buyItemAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }
}
