// Stand-in for the Qiyu customer-service SDK (plain stand-in): the member shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of {key, value} entries. */
    public String data;
}
