/*
 * Shows the member's site message page by passing its fixed web address to the base message
 * activity's loadUrl after the base setup runs.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.os.Bundle;

/**
 *站内消息
 */
public class MemberMessageSiteActivity extends BaseMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/member/member_message_site.html");
    }
}
