/*
 * Drives three flows from operationFlag, read once in onCreate. The login-password case only
 * forwards to FindPasswordActivity with the stored mobile and closes. The pay-password case hides
 * the new-mobile field and shows the two password fields; any other value means a new mobile is
 * typed in. Both taps go through onClick, which checks the mobile from mobile() before any
 * request. Every request reports through callback, which keeps the screen open after a code is
 * sent and closes it after a change succeeds.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.CommonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * The member's mobile, opened from the settings: extras mMobileIsBind (1 bound), mMobileEncrypt, mMobile and
 * operationFlag (100 login password, 200 pay password; absent: the mobile itself). The login password goes the
 * find-password way (image code, SMS code, ResetPasswordActivity); the pay password is set with an SMS code sent
 * to the bound mobile; a new mobile is bound with an SMS code sent to it.
 */
public class MobileBindActivity extends BaseActivity {
    /**
     * Compared against the operationFlag extra; any other value, including the default 0, means
     * binding a new mobile.
     */
    public static final int MODIFY_PASSWORD = 100;
    public static final int MODIFY_PAY_PASSWORD = 200;
    /** sendType of loginconnect/smscode/send for a mobile to bind and for the pay password. */
    static final int SEND_BIND_MOBILE = 2;
    static final int SEND_PAY_PASSWORD = 4;

    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.etSmsCode)
    EditText etSmsCode;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etSurePwd)
    EditText etSurePwd;

    /**
     * Read once in onCreate; mobile() and onClick consult it on every tap, so the flow stays the
     * same while the screen is open.
     */
    private int operationFlag;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_mobile_bind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operationFlag = getIntent().getIntExtra("operationFlag", 0);
        if (operationFlag == MODIFY_PASSWORD) {
            // Forwards the mMobile extra as mobile. finish plus return stop the rest of onCreate,
            // which would otherwise set up views on a screen that is already closing.
            startActivity(new Intent(this, FindPasswordActivity.class).putExtra("mobile", getIntent().getStringExtra("mMobile")));
            finish();
            return;
        }
        setCommonHeader(getString(operationFlag == MODIFY_PAY_PASSWORD ? R.string.mobile_bind_pay_password : R.string.mobile_bind_title));
        // Only 1 counts as bound; a missing extra defaults to 0 and shows the not-bound text
        // instead of the masked number.
        if (getIntent().getIntExtra("mMobileIsBind", 0) == 1) {
            tvMobile.setText(getIntent().getStringExtra("mMobileEncrypt"));
        } else {
            tvMobile.setText(getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity1));
        }
        etMobile.setVisibility(operationFlag == MODIFY_PAY_PASSWORD ? View.GONE : View.VISIBLE);
        etPwd.setVisibility(operationFlag == MODIFY_PAY_PASSWORD ? View.VISIBLE : View.GONE);
        // Mirrors etPwd, so the two password fields are always shown or hidden together.
        etSurePwd.setVisibility(etPwd.getVisibility());
    }

    /** The mobile the SMS code goes to: the bound one for the pay password, else the new one. */
    private String mobile() {
        return operationFlag == MODIFY_PAY_PASSWORD ? getIntent().getStringExtra("mMobile") : Common.getText(etMobile);
    }

    @OnClick({R.id.tvGetSmsCode, R.id.tvSubmit})
    public void onClick(View view) {
        String mobile = mobile();
        // Checked for both buttons, so a submit without a valid mobile stops here, before the SMS
        // code or the passwords are looked at.
        if (!CommonUtil.isMobile(mobile)) {
            ToastGravity.showShort(this, getString(R.string.net_selrozo_b2b2c_android_ui_mine_loginactivity3));
        } else if (view.getId() == R.id.tvGetSmsCode) {
            // For example, operationFlag 200 sends sendType=4 to the bound mobile, and any other
            // flag sends sendType=2 to the typed one. The success toast is the sent message
            // followed by the mobile.
            OkHttpUtil.getAsyn(this, "https://www.shop.example/api/loginconnect/smscode/send?mobile=" + mobile + "&sendType="
                    + (operationFlag == MODIFY_PAY_PASSWORD ? SEND_PAY_PASSWORD : SEND_BIND_MOBILE), callback(getString(R.string.find_password_6) + mobile));
        } else if (operationFlag != MODIFY_PAY_PASSWORD) {
            // Binding sends the token, the new mobile and the typed code; the password fields are
            // hidden in this flow and are not sent.
            OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/mobile/bind", callback(null),
                    new OkHttpUtil.Param("token", application.getToken()), new OkHttpUtil.Param("mobile", mobile),
                    new OkHttpUtil.Param("smsAuthCode", Common.getText(etSmsCode)));
        } else if (!Common.getText(etPwd).equals(Common.getText(etSurePwd))) {
            ToastGravity.showShort(this, getString(R.string.net_selrozo_b2b2c_android_ui_mine_submitverificationcodeactivity11));
        } else {
            OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/paypwd/edit", callback(null),
                    new OkHttpUtil.Param("token", application.getToken()), new OkHttpUtil.Param("smsAuthCode", Common.getText(etSmsCode)),
                    new OkHttpUtil.Param("payPwd", Common.getText(etPwd)), new OkHttpUtil.Param("payPwdRepeat", Common.getText(etSurePwd)));
        }
    }

    /** Shows sent (a code went out), or closes the screen once the change is made; a failure shows its error. */
    private BeanCallback<String> callback(final String sent) {
        // A null sent marks a change request, so success toasts the done message and finishes. A
        // non-null sent marks a code request, so success leaves the screen open for the code to be
        // typed.
        return new BeanCallback<String>() {
            @Override
            public void response(String data) {
                ToastGravity.showShort(MobileBindActivity.this, sent != null ? sent : getString(R.string.mobile_bind_done));
                if (sent == null) {
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                // A failure only toasts the error, leaving the screen open for another try.
                ToastGravity.showShort(MobileBindActivity.this, error);
            }
        };
    }
}
