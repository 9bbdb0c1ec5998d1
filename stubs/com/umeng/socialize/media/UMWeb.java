package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK (sign-in and share): a web page to share (only its address is kept).
 */
public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String toUrl() {
        return url;
    }
}
