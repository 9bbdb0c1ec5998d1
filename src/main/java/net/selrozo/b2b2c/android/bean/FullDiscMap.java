/*
 * Pairs one FullDiscount with a list of FullDiscountCondition entries, through plain accessors.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class FullDiscMap {

    private FullDiscount discount;
    /**
     * The field name begins with a capital letter, so setCondition assigns it without this; the
     * parameter name differs only in case.
     */
    private List<FullDiscountCondition> Condition;


    public List<FullDiscountCondition> getCondition() {
        return Condition;
    }

    public void setCondition(List<FullDiscountCondition> condition) {
        Condition = condition;
    }

    public FullDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(FullDiscount discount) {
        this.discount = discount;
    }
}
