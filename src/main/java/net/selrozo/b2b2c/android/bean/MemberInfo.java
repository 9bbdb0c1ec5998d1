/*
 * Mutable member record with a getter and setter for each field, so it can be filled from a
 * response or set field by field. It keeps token beside the id, name, mobile and avatar.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * The member the login and register calls answer with.
 */
public class MemberInfo {
    private int memberId;
    /**
     * The setters do no validation, so null or empty values are stored as given.
     */
    private String token;
    private String memberName;
    private String mobile;
    private String avatar;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
