/*
 * Pairs a code with its own mutable selection flag, so a list can toggle choices without touching
 * the code object. selected starts false, so new rows begin unchosen.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A virtual order code and whether it is chosen for refund.
 */
public class VirtualOrdersGoodsCodeSelectedBean {
    private VirtualOrdersGoodsCode virtualOrdersGoodsCode;
    private boolean selected;

    public VirtualOrdersGoodsCode getVirtualOrdersGoodsCode() {
        return virtualOrdersGoodsCode;
    }

    public void setVirtualOrdersGoodsCode(VirtualOrdersGoodsCode virtualOrdersGoodsCode) {
        this.virtualOrdersGoodsCode = virtualOrdersGoodsCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
