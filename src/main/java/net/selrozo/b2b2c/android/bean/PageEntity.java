/*
 * Tells a paged list whether another page can be loaded.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Paging state of a list answer ("pageEntity").
 */
public class PageEntity {
    private boolean hasMore;

    public boolean isHasMore() {
        return hasMore;
    }
}
