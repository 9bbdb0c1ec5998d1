/*
 * Data holder whose name, price and sale fields start with fixed text defaults.
 */
package net.selrozo.b2b2c.android.bean;

public class ArticleSale {
    public String url;
    public String name="红酒代扣代缴开";
    public String price="200";
    public String sale="122";

}
