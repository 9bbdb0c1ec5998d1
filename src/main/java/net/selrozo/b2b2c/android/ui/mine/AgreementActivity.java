/*
 * Shows the user agreement screen, whose content comes entirely from its layout. Its only
 * behaviour is closing when the back arrow is tapped.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;

/**
 * 用户协议页面
 */

public class AgreementActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_agreement);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
