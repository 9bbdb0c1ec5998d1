package net.selrozo.b2b2c.android.bean;

/**
 * The logged-in member as log in and register answer it; MyShopApplication keeps it.
 */
public class MemberInfo {
    private int memberId;
    private String token;
    private String memberName;
    private String mobile;
    private String avatar;

    public int getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
