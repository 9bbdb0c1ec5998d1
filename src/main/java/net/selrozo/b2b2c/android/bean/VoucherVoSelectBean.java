/*
 * Wraps a VoucherVo with a mutable chosen flag so a selection list can mark one voucher without
 * touching the voucher itself; selected starts false.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A voucher and whether it is the chosen one.
 */
public class VoucherVoSelectBean {
    private VoucherVo voucherVo;
    private boolean selected;

    public VoucherVo getVoucherVo() {
        return voucherVo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVoucherVo(VoucherVo voucherVo) {
        this.voucherVo = voucherVo;
    }

    public boolean isSelected() {
        return selected;
    }
}
