/*
 * Pairs one BuyChainTakeTime with a selection flag, both changeable through setters, so a list of
 * these can track which take time is chosen.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A chain take time and whether it is the chosen one.
 */
public class BuyChainTakeTimeSelectedBean {
    private BuyChainTakeTime buyChainTakeTime;
    /**
     * Defaults to false, so a new instance is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public BuyChainTakeTime getBuyChainTakeTime() {
        return buyChainTakeTime;
    }

    public void setBuyChainTakeTime(BuyChainTakeTime buyChainTakeTime) {
        this.buyChainTakeTime = buyChainTakeTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
