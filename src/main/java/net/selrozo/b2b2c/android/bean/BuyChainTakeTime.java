/*
 * A take time offered by a chain store: its id and the title that TakeTimeAdapter shows;
 * read-only.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A take time a chain store offers.
 */
public class BuyChainTakeTime {
    private int takeId;
    private String title;

    public int getTakeId() {
        return takeId;
    }

    public String getTitle() {
        return title;
    }
}
