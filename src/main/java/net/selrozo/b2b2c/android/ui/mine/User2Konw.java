/*
 * Shows the fixed user-notice layout; its only action is the back arrow (iv_left), which the
 * binding wires to onViewClicked and which closes the screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;

/**
 * 用户须知页面: the user notice, opened from About us and from the register screen.
 */
public class User2Konw extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_user2konw);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        finish();
    }
}
