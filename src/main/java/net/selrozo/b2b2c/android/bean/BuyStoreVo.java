package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One store of a checkout, with the vouchers it offers.
 */
public class BuyStoreVo {
    private List<VoucherVo> voucherVoList;

    public List<VoucherVo> getVoucherVoList() {
        return voucherVoList;
    }
}
