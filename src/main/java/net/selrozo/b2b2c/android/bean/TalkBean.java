/*
 * Holds one line of a complaint talk as three read-only strings: when it was said, the speaker's
 * role and the text.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One line of a complaint talk.
 */
public class TalkBean {
    private String talkTime;
    private String talkRole;
    private String talkContent;

    public String getTalkTime() {
        return talkTime;
    }

    public String getTalkRole() {
        return talkRole;
    }

    public String getTalkContent() {
        return talkContent;
    }
}
