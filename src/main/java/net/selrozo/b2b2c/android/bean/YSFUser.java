/*
 * Only the constructor sets key and value and there are no getters, so the fields are read
 * reflectively, as JSON serializers do.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One key/value entry of the user data handed to the customer-service chat as JSON.
 */
public class YSFUser {
    private String key;
    private String value;

    public YSFUser(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
