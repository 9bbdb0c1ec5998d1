/*
 * Opens the member consultation list web page through BaseTencentX5Activity's loadUrl, after the
 * base onCreate has run.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class MemberConsultListActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/member/member_consult_list.html");
    }
}
