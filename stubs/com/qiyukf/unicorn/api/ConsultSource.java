// Stand-in for the Qiyu customer-service SDK (plain stand-in): where a consultation comes from, with an
// optional card (productDetail) shown in the chat.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
