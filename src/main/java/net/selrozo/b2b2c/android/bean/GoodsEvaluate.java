/*
 * One review in two rounds. content, explainContent and imagesUrlList hold the first round, and
 * contentAgain, explainContentAgain and imagesAgainUrlList hold the follow-up, with days kept
 * alongside. All fields are read-only and null or 0 until filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One evaluation of a goods, with its follow-up.
 */
public class GoodsEvaluate {
    /**
     * Used as received, since this class does no masking of its own.
     */
    private String memberNameHidden;
    private String memberAvatarUrl;
    private String evaluateTime;
    private String content;
    private String goodsFullSpecs;
    private String explainContent;
    /**
     * A plain int with no range check here.
     */
    private int scores;
    /**
     * Both image lists are null until filled, as no empty list is created here.
     */
    private List<String> imagesUrlList;
    private String contentAgain;
    private int days;
    private String explainContentAgain;
    private List<String> imagesAgainUrlList;

    public String getMemberNameHidden() {
        return memberNameHidden;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getContent() {
        return content;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public String getExplainContent() {
        return explainContent;
    }

    public int getScores() {
        return scores;
    }

    public List<String> getImagesUrlList() {
        return imagesUrlList;
    }

    public String getContentAgain() {
        return contentAgain;
    }

    public int getDays() {
        return days;
    }

    public String getExplainContentAgain() {
        return explainContentAgain;
    }

    public List<String> getImagesAgainUrlList() {
        return imagesAgainUrlList;
    }
}
