/*
 * First step of password recovery. The user enters a mobile number and the text of an image
 * captcha. The next button is marked selected only while both fields are non-empty, and onClick
 * submits only in that state. Submitting checks the number, then sends an SMS-code request with
 * the captcha key last delivered to onImageCodeKey. On success the mobile number is passed to
 * ResetPasswordActivity and this screen closes. On either failure a new captcha is loaded and a
 * toast is shown.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.ImageCodeHelper;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.CommonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

/**
 * 找回密码
 */

public class FindPasswordActivity extends BaseActivity implements ImageCodeHelper.OnImageCodeKeyListener {

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvNext)
    TextView tvNext;
    @Bind(R.id.ivCode)
    ImageView ivCode;

    /**
     * Filled through onImageCodeKey each time ImageCodeHelper loads an image. It stays null until
     * the first callback, and a null key would be sent as the text "null".
     */
    private String mCaptchaKey;//验证码Key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Runs after initViews, so the prefilled phone text fires no watcher. The button stays
        // unselected until the user edits one of the fields.
        editWatcher();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_find_password);
    }

    /**
     * 初始化页面数据
     */
    private void initViews() {
        // The settings' login-password row comes here with the member's mobile.
        etPhone.setText(getIntent().getStringExtra("mobile"));
        // Passing this as the listener is what makes the new image's key arrive in onImageCodeKey.
        ImageCodeHelper.loadImageCode(ivCode, this);
        // The selected state, not the enabled state, is what onClick checks before submitting.
        tvNext.setSelected(false);
    }

    /**
     * 绑定监听器
     */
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
                // One watcher serves both fields, so any edit re-checks both.
                setBtnState();
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    /**
     * 设置提交按钮状态
     */
    private void setBtnState() {
        String number = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Only emptiness is tested here. For example, a code of a single space still selects the
        // button, and the mobile format is checked on submit.
        if (number.equals("") || code.equals("")) {
            tvNext.setSelected(false);
        } else {
            tvNext.setSelected(true);
        }
    }

    /**
     * 提交数据
     */
    public void btnRegSubmitClick() {
        String phonenumber = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!CommonUtil.isMobile(phonenumber)) {
            ToastGravity.showShort(context, getString(R.string.net_selrozo_b2b2c_android_ui_mine_loginactivity3));
            return;
        }
        // The code is checked again because this public method can be reached without going
        // through the button gate.
        if (TextUtils.isEmpty(code)) {
            ToastGravity.showShort(this, context.getResources().getString(R.string.find_password_3));
            return;
        }
        sendPhoneData(phonenumber, mCaptchaKey, code);
        // A new image and key are requested right after the send starts. mCaptchaKey can therefore
        // change while the request is in flight, but that request already carries the old key.
        ImageCodeHelper.loadImageCode(ivCode, this);
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    public void sendPhoneData(final String mobile, String captchaKey, String captchaVal) {
        showLoadingDialog(this);
        String url = "https://www.mall.example/api/loginconnect/smscode/send?mobile=" + mobile + "&captchaKey=" + captchaKey + "&captchaVal=" + captchaVal
                + "&sendType=3";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {

                @Override
                public void response(String json) {
                    // Finishing after starting ResetPasswordActivity keeps the back button from
                    // returning to this step.
                    dissMissLoadingDialog();
                    Intent intent = new Intent(context, ResetPasswordActivity.class);
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both failure paths dismiss the dialog and load a new captcha. onError shows
                    // the exception's message, while fail shows a fixed string resource.
                    super.onError(call, e, id);
                    dissMissLoadingDialog();
                    ImageCodeHelper.loadImageCode(ivCode, FindPasswordActivity.this);
                    ToastGravity.showShort(FindPasswordActivity.this, e.getMessage());
                }

                @Override
                public void fail(String msg) {
                    super.fail(msg);
                    dissMissLoadingDialog();
                    ImageCodeHelper.loadImageCode(ivCode, FindPasswordActivity.this);
                    ToastGravity.showShort(FindPasswordActivity.this, context.getResources().getString(R.string.find_password_19));
                }
            });
    }

    @OnClick({R.id.tvNext, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvNext:
                // A tap while the button is unselected does nothing.
                if (tvNext.isSelected()) {
                    btnRegSubmitClick();
                }
                break;

        }
    }

    @Override
    public void onImageCodeKey(String captchaKey) {
        // Only the latest key is kept, replacing any earlier one.
        mCaptchaKey = captchaKey;
    }
}
