/*
 * Holds only the image url, read-only and null until filled.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * An uploaded image.
 */
public class ImageFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
