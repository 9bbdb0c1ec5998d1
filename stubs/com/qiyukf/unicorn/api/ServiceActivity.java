// Stand-in for the Qiyu customer-service SDK (plain stand-in): the chat screen. It shows the title, the
// member and the card (title, description, note, picture, link) it was opened with.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceActivity extends Activity {
    public static final String TITLE = "com.qiyukf.unicorn.TITLE";
    public static final String USER = "com.qiyukf.unicorn.USER";
    /** String[]{title, desc, note, picture, url} */
    public static final String CARD = "com.qiyukf.unicorn.CARD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        add(root, getIntent().getStringExtra(TITLE));
        add(root, getIntent().getStringExtra(USER));
        String[] card = getIntent().getStringArrayExtra(CARD);
        if (card != null) {
            for (String line : card) {
                add(root, line);
            }
        }
        setContentView(root);
    }

    private void add(LinearLayout root, String text) {
        if (text != null) {
            TextView tv = new TextView(this);
            tv.setText(text);
            root.addView(tv);
        }
    }
}
