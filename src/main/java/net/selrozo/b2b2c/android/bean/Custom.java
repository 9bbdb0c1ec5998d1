/*
 * Holds only a list of Integer content ids, read-only and null until filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

/**
 * Custom settings ("custom"), holding the list of content ids.
 */
public class Custom {
    private ArrayList<Integer> contentList;

    public ArrayList<Integer> getContentList() {
        return contentList;
    }
}
