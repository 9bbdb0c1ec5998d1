/*
 * Pairs a ShipTimeTypeBean with a selected flag through plain accessors. Because the class is
 * Serializable, the wrapped bean must be serializable too, or serialization fails.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

public class ShipTimeTypeSelectedBean implements Serializable{
    private ShipTimeTypeBean shipTimeTypeBean;
    /**
     * Starts as false, so a new wrapper counts as unselected until setSelected(true).
     */
    private boolean isSelected;

    public ShipTimeTypeBean getShipTimeTypeBean() {
        return shipTimeTypeBean;
    }

    public void setShipTimeTypeBean(ShipTimeTypeBean shipTimeTypeBean) {
        this.shipTimeTypeBean = shipTimeTypeBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
