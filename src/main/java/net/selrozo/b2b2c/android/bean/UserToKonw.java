/*
 * Holds one page's content string, returned unchanged by getContent.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A text page (agreement, about, FAQ) as HTML.
 */
public class UserToKonw {
    private String content;

    public String getContent() {
        return content;
    }
}
