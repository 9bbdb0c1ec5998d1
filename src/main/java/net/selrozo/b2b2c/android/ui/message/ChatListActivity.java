/*
 * Opens one fixed chat-list page through the inherited loadUrl, after the base onCreate has set up
 * the screen.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.os.Bundle;

/**
 * The member's chat list: a web page.
 */
public class ChatListActivity extends BaseMessageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/member/chat_list.html");
    }
}
