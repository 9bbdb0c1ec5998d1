/*
 * Plain bean for a markup discount: three numbered BigDecimal prices, each with its own text
 * field, plus name, title, explanation, state and countdown values. Each field is private with a
 * plain getter and setter, so values pass through unchanged, and no text is ever derived from its
 * number. Price fields stay null and int fields stay 0 until set.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class MarkupDiscount {
    private String discountExplain;
    private String discountName;
    private String discountStateText;
    private String discountTitle;
    /**
     * Each numbered price has a paired text field. The two are set separately, so the shown text
     * matches the BigDecimal only if the caller keeps them in step.
     */
    private BigDecimal discountPrice0;
    /**
     * The declaration order mixes the pairs: the text for price 1 comes before price 1 itself,
     * while price 2 comes before its text. Only the accessor names tie each pair together.
     */
    private String discountPrice0Text;
    private String discountPrice1Text;
    private BigDecimal discountPrice1;
    private BigDecimal discountPrice2;
    private String discountPrice2Text;
    /**
     * The countdown is stored as a String, so any time arithmetic needs parsing first. The Text
     * variant is a separate value that is not built from it.
     */
    private String promotionCountDownTime;
    private String promotionCountDownTimeText;
    /**
     * The id, limit and state are ints and read 0 until set.
     */
    private int discountId;
    /**
     * Whole-number int, unlike the BigDecimal prices, so it cannot hold a fraction.
     */
    private int limitAmount;
    /**
     * This numeric state sits beside discountStateText, and neither is computed from the other
     * here.
     */
    private int discountState;

    public String getDiscountExplain() {
        return discountExplain;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public String getDiscountPrice0Text() {
        return discountPrice0Text;
    }

    public void setDiscountPrice0Text(String discountPrice0Text) {
        this.discountPrice0Text = discountPrice0Text;
    }

    public String getDiscountPrice1Text() {
        return discountPrice1Text;
    }

    public void setDiscountPrice1Text(String discountPrice1Text) {
        this.discountPrice1Text = discountPrice1Text;
    }

    public String getDiscountPrice2Text() {
        return discountPrice2Text;
    }

    public void setDiscountPrice2Text(String discountPrice2Text) {
        this.discountPrice2Text = discountPrice2Text;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDiscountStateText() {
        return discountStateText;
    }

    public void setDiscountStateText(String discountStateText) {
        this.discountStateText = discountStateText;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getPromotionCountDownTime() {
        return promotionCountDownTime;
    }

    public void setPromotionCountDownTime(String promotionCountDownTime) {
        this.promotionCountDownTime = promotionCountDownTime;
    }

    public String getPromotionCountDownTimeText() {
        return promotionCountDownTimeText;
    }

    public void setPromotionCountDownTimeText(String promotionCountDownTimeText) {
        this.promotionCountDownTimeText = promotionCountDownTimeText;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    /**
     * Returns null when price 0 was never set, so null-check before doing arithmetic.
     */
    public BigDecimal getDiscountPrice0() {
        return discountPrice0;
    }

    public void setDiscountPrice0(BigDecimal discountPrice0) {
        this.discountPrice0 = discountPrice0;
    }

    public BigDecimal getDiscountPrice1() {
        return discountPrice1;
    }

    public void setDiscountPrice1(BigDecimal discountPrice1) {
        this.discountPrice1 = discountPrice1;
    }

    public BigDecimal getDiscountPrice2() {
        return discountPrice2;
    }

    public void setDiscountPrice2(BigDecimal discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    /**
     * Returns 0 when no state was assigned.
     */
    public int getDiscountState() {
        return discountState;
    }

    public void setDiscountState(int discountState) {
        this.discountState = discountState;
    }
}
