package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class MemberTrueNameEditActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/member/member_true_name_edit.html");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports RESULT_CANCELED each time the screen stops, with the launching intent as data.
        setResult(RESULT_CANCELED, getIntent());
    }
}
