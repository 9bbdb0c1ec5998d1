/*
 * Reuses the review screen with the type "append": no star bars, no scores in the payload, and the
 * follow-up title.
 */
package net.selrozo.b2b2c.android.ui.order;

/**
 * Follow-up review of a reviewed order ("ordersId" arrives as a String): a text for each goods.
 */
public class OrderEvaluateAppendActivity extends OrderEvaluateActivity {

    @Override
    protected String getType() {
        return "append";
    }
}
