/*
 * Reads the sign-in's token, id and type once in onCreate and labels the screen for that type. On
 * the bind tap it posts them, with the typed name and password, to the bind endpoint for that
 * type. Success hands the response text back to the caller as memberInfo with RESULT_OK and
 * closes; failure toasts the error and stays. The back arrow just closes without setting a result.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Binds a third-party sign-in (extras accessToken, openId, bindType: LoginActivity.BIND_WX or BIND_QQ) to a
 * member account: the member logs in with name and password, the sign-in is bound to it and the member goes
 * back to LoginActivity (result extra memberInfo), which logs it in.
 */
public class TrdLoginBindNewActivity extends BaseActivity {
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.tvBindType)
    TextView tvBindType;

    private String accessToken;
    private String openId;
    private int bindType;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_trd_login_bind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = getIntent().getStringExtra("accessToken");
        openId = getIntent().getStringExtra("openId");
        // A missing bindType falls back to BIND_WX, so only BIND_QQ picks the qq label and path;
        // every other value is handled as weixin.
        bindType = getIntent().getIntExtra("bindType", LoginActivity.BIND_WX);
        tvBindType.setText(getString(bindType == LoginActivity.BIND_QQ ? R.string.trd_bind_qq : R.string.trd_bind_weixin));
    }

    @OnClick({R.id.tvBind, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBind:
                bind();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void bind() {
        // For example, BIND_QQ gives .../umeng/qq/bind, and every other type gives
        // .../umeng/weixin/bind.
        String url = "https://www.shop.example/api/loginconnect/umeng/"
                + (bindType == LoginActivity.BIND_QQ ? "qq" : "weixin") + "/bind";
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        // The name and password are sent exactly as typed, without trimming.
        params.put("memberName", etName.getText().toString());
        params.put("password", etPwd.getText().toString());
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // LoginActivity logs the member in, as after its own log in
                setResult(RESULT_OK, new Intent().putExtra("memberInfo", data));
                finish();
            }

            @Override
            public void fail(String error) {
                // super.fail runs BeanCallback's own failure handling before the toast shows the
                // error.
                super.fail(error);
                ToastGravity.showShort(TrdLoginBindNewActivity.this, error);
            }
        }, params);
    }
}
