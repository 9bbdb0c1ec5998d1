package net.selrozo.b2b2c.android.bean;

/**
 * The logged-in member: id and token.
 */
public class MemberInfo {
    private int memberId;
    private String token;

    public int getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }
}
