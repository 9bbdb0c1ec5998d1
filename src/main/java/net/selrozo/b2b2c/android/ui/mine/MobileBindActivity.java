package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;

/**
 * The member's mobile, opened from the settings: extras mMobileIsBind (1 bound), mMobileEncrypt, mMobile and
 * operationFlag (100 login password, 200 pay password; absent: the mobile itself). It shows the bound
 * (masked) mobile that the operation's SMS code goes to, or that none is bound.
 */
public class MobileBindActivity extends BaseActivity {
    public static final int MODIFY_PASSWORD = 100;
    public static final int MODIFY_PAY_PASSWORD = 200;

    @Bind(R.id.tvMobile)
    TextView tvMobile;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_mobile_bind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int operationFlag = getIntent().getIntExtra("operationFlag", 0);
        setCommonHeader(getString(operationFlag == MODIFY_PASSWORD ? R.string.mobile_bind_password
                : operationFlag == MODIFY_PAY_PASSWORD ? R.string.mobile_bind_pay_password : R.string.mobile_bind_title));
        if (getIntent().getIntExtra("mMobileIsBind", 0) == 1) {
            tvMobile.setText(getIntent().getStringExtra("mMobileEncrypt"));
        } else {
            tvMobile.setText(getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity1));
        }
    }
}
