/*
 * Screen for setting a new password for the phone number passed in the intent's "mobile" extra.
 * onCreate fills the views, starts a 60-second countdown that locks the get-SMS-code button, and
 * loads an image captcha whose key arrives through onImageCodeKey. Requesting an SMS code sends
 * that key with the typed captcha and restarts the countdown on success. The reset button only
 * acts once the SMS code and both password fields are non-empty; it then validates locally and
 * posts the new password, closing the screen on success and reloading the captcha on failure. The
 * timer is cancelled in onDestroy.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.ImageCodeHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

public class ResetPasswordActivity extends BaseActivity implements ImageCodeHelper.OnImageCodeKeyListener{

    @Bind(R.id.etSmsCode)
    EditText etSmsCode;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etSurePwd)
    EditText etSurePwd;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvGetSmsCode)
    TextView tvGetSmsCode;
    @Bind(R.id.tvReset)
    TextView tvReset;
    @Bind(R.id.ivCode)
    ImageView ivCode;
    @Bind(R.id.cbShowPwd)
    CheckBox cbShowPwd;
    @Bind(R.id.clCode)
    ConstraintLayout clCode;

    private String mobile;
    /**
     * Counts down 60 seconds in one-second ticks. Both callbacks write to tvGetSmsCode, so the
     * timer must not outlive the views; onDestroy cancels it.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds remaining, truncated: with 59400 ms left this gives 59, shown as
            // "59s".
            String time = String.valueOf((int) (millisUntilFinished / 1000))  + "s";
            tvGetSmsCode.setText(time);
            // The button is disabled again on every tick, so it stays locked for the whole
            // countdown, including after a restart.
            tvGetSmsCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetSmsCode.setEnabled(true);
            tvGetSmsCode.setText(getString(R.string.find_password_15));
            // The image captcha row is made visible once the countdown ends, ready for the user to
            // request another code.
            clCode.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        editWatcher();
        initCB();
    }

    private void initCB() {
        // Only the confirm field is toggled by the checkbox, and it starts masked.
        etSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    etSurePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so both branches put
                    // it back at the end of the text.
                    etSurePwd.setSelection(etSurePwd.getText().toString().length());
                }else {
                    etSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etSurePwd.setSelection(etSurePwd.getText().toString().length());
                }
            }
        });
    }

    private void editWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnState();
            }
        };
        // The captcha field etCode is not watched, so it has no effect on the reset button's
        // state.
        etSmsCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        etSurePwd.addTextChangedListener(textWatcher);
    }

    //判断按钮是否可用
    private void  setBtnState(){
        String smsCode = etSmsCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String surePwd = etSurePwd.getText().toString();

        // The selected state, not the enabled state, serves as the ready flag: tvReset stays
        // clickable, and onClick checks isSelected before submitting.
        if (!smsCode.equals("") && !pwd.equals("") && !surePwd.equals("")){
            tvReset.setSelected(true);
        }else {
            tvReset.setSelected(false);
        }
    }

    private void initView() {
        mobile = getIntent().getStringExtra("mobile");
        tvPhone.setText(getString(R.string.find_password_6) + getPhone() +
                getString(R.string.find_password_7));
        // Reset starts out not ready, because the watchers fire only after the text changes.
        tvReset.setSelected(false);

        ImageCodeHelper.loadImageCode(ivCode,this);

        // The countdown starts as soon as the screen opens, so the get-code button is locked for
        // its first 60 seconds.
        mTimer.start();
    }

    private String getPhone(){
        // Masks the middle digits: 12345678901 becomes 123****8901, keeping characters 0 to 2 and
        // 7 to 10. An empty or null mobile gives an empty string.
        return TextUtils.isEmpty(mobile) ? "" : mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    /**
     * Set asynchronously by onImageCodeKey after a captcha image is loaded, and read when an SMS
     * code is requested.
     */
    private String mCaptchaKey;

    private String mCaptchaVal;

    @OnClick({R.id.iv_left, R.id.tvGetSmsCode, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvGetSmsCode:
                mCaptchaVal = etCode.getText().toString();
                // If no captcha is typed, a toast is shown and a fresh captcha image is loaded
                // instead of sending the request.
                if(TextUtils.isEmpty(mCaptchaVal)){
                    ToastGravity.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_submitverificationcodeactivity15));
                    ImageCodeHelper.loadImageCode(ivCode,this);
                    break;
                }
                sendPhoneData(mobile, mCaptchaKey, mCaptchaVal);
                break;
            case R.id.tvReset:
                if (tvReset.isSelected()) {
                    btnRegSubmitClick();
                }
                break;
        }
    }

    //提交点击事件
    public void btnRegSubmitClick() {
        String smsCode = etSmsCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String surePwd = etSurePwd.getText().toString();

        // The checks run in order and stop at the first failure, each with its own toast: the SMS
        // code must be exactly 6 characters, the password 6 to 20 characters, the password must
        // contain letters and digits, and the confirmation must equal the password.
        if (smsCode.length() != 6){
            ToastGravity.showShort(this,context.getResources().getString(R.string.find_password_16));

        }else if (pwd.length() < 6 || pwd.length() >20){
            ToastGravity.showShort(this,context.getResources().getString(R.string.registe_registe11));

        }else {
            // matches() requires the whole string to fit one branch: a letter somewhere before a
            // final digit, or a digit somewhere before a final letter. For example, "abc123"
            // passes and "abcdef" fails because it has no digit.
            Pattern pattern = Pattern.compile(".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]");
            Matcher matcher = pattern.matcher(pwd);

            if(!matcher.matches()){
                ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe12));

            }else {
                if (!pwd.equals(surePwd)){
                    TToast.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_submitverificationcodeactivity11));
                }else {
                    sendMobileReg(mobile, smsCode, pwd, surePwd );
                }
            }
        }

    }

    public void sendMobileReg(String mobile, String smsAuthCode, String memberPwd,
                              String memberPwdRepeat){
        // The loading dialog is dismissed in each of the three callbacks below.
        showLoadingDialog(this);
        String url = "https://www.store.example/api/loginconnect/mobile/findpwd";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsAuthCode", smsAuthCode);
        params.put("memberPwd", memberPwd);
        params.put("memberPwdRepeat", memberPwdRepeat);
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {

            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                ToastGravity.showShort(ResetPasswordActivity.this, context.getResources().getString(R.string.find_password_17));
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissMissLoadingDialog();
                // After a failed reset, a new captcha image is loaded, again with this activity as
                // the key listener.
                ImageCodeHelper.loadImageCode(ivCode,ResetPasswordActivity.this);
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                dissMissLoadingDialog();
                ImageCodeHelper.loadImageCode(ivCode,ResetPasswordActivity.this);
            }
        }, params);
    }

    @Override
    public void onImageCodeKey(String captchaKey) {
        mCaptchaKey = captchaKey;
    }

    public void sendPhoneData(String mobile , String captchaKey, String captchaVal){

        // the captcha value is typed by the user, so it is encoded before going into the query
        String encodedCaptchaVal = captchaVal;
        if (captchaVal != null) {
            try {
                // URLEncoder turns characters such as & or spaces into escapes so they cannot
                // break the query string. UTF-8 is a charset Java guarantees, so the catch branch
                // just keeps the raw value.
                encodedCaptchaVal = URLEncoder.encode(captchaVal, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedCaptchaVal = captchaVal;
            }
        }

        String url = "https://www.store.example/api/loginconnect/smscode/send?mobile="
                + mobile
                + "&captchaKey=" + captchaKey
                + "&captchaVal=" + encodedCaptchaVal
                + "&sendType=3";

        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {

            @Override
            public void response(String data) {
                // A successful send restarts the 60-second lock on the get-code button.
                mTimer.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Cancelling stops further ticks from touching the views of a destroyed activity.
            mTimer.cancel();
            mTimer = null;
        }
    }
}
