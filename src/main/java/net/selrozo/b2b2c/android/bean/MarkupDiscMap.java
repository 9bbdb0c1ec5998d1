/*
 * Wraps one MarkupDiscount; its accessors are named getDiscount and setDiscount, not after the
 * field.
 */
package net.selrozo.b2b2c.android.bean;

public class MarkupDiscMap {

    private MarkupDiscount markupDiscount;

    public MarkupDiscount getDiscount() {
        return markupDiscount;
    }

    public void setDiscount(MarkupDiscount markupDiscount) {
        this.markupDiscount = markupDiscount;
    }
}
