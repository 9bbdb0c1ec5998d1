package net.selrozo.b2b2c.android.bean;

/**
 * The voucher a checkout store carries (BuyStoreFreightVo.voucher).
 */
public class Voucher {
}
