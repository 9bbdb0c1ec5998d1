/*
 * Runs the sign-in screen, offering phone-and-password login and WeChat login through the UMeng
 * SDK. Every successful path ends in saveUserInfo, which stores the member in the shared
 * MyShopApplication, merges the guest cart and distributor data, posts refresh events and finishes
 * with RESULT_OK. onCreate wires the password-visibility checkbox and a watcher that enables login
 * only when both fields hold text. It also colors part of the register link and asks the server
 * whether to show the WeChat icon. Third-party logins pass through isBind: a bound account logs in
 * at once, while an unbound one opens the bind screen, whose answer returns through
 * onActivityResult.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.event.AddCardEvent;
import net.selrozo.b2b2c.android.event.CartRefreshEvent;
import net.selrozo.b2b2c.android.event.CouponRefreshEvent;
import net.selrozo.b2b2c.android.event.HomeSeckillEvent;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.BeanCallback2;
import net.selrozo.b2b2c.android.util.CommonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @Bind(R.id.tvRegiste)
    TextView tvRegiste;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.cbShowPwd)
    CheckBox cbShowPwd;

    /**
     * Shared application state, set in onCreate. saveUserInfo and saveCartData read and write the
     * member, token, cart data and distribution through it.
     */
    private MyShopApplication application;
    /**
     * Passed to the bind screen both as the bindType extra and as the request code;
     * onActivityResult does not check the request code.
     */
    public static final int BIND_WX = 0;
    public static final int BIND_QQ = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the status bar white with zero alpha.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        application = MyShopApplication.getInstance();
        initCB();
        editWatcher();
        initText();
        // The request is asynchronous, so the WeChat icon may appear or hide after the screen is
        // already showing.
        getLoginState();
    }

    private void initText() {
        SpannableString styledText = new SpannableString(getString(R.string.layout_activity_login18));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_login2));
        // Colors the characters at indices 6 through 9, four characters, because end 10 is
        // exclusive. INCLUSIVE_INCLUSIVE also colors text later inserted at either edge. The
        // string must be at least 10 characters long, or setSpan throws.
        styledText.setSpan(foregroundColorSpan, 6,10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvRegiste.setText(styledText);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_login);
    }

    /**
     * 初始化复选框状态
     */
    private void initCB() {
        //默认以密码形式显示
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swapping the transformation method resets the cursor, so both branches move it
                // back to the end, for example to 8 for an 8-character password.
                if(isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());//设置光标的位置
                }else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());//设置光标的位置
                }
            }
        });
    }

    /**
     * 请求服务器，获取服务器第三方登录功能状态
     */
    private void getLoginState(){
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/loginconnect/state", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                int qqLogin = JsonUtil.toInteger(data,"qqLogin");
                int weixinLogin = JsonUtil.toInteger(data, "weixinLogin");
                // Only a value of exactly 1 shows the icon; 0 or any other number sets it to GONE.
                if (weixinLogin == 1 ){
                    ivWeixin.setVisibility(View.VISIBLE);
                }else {
                    ivWeixin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only the phone format is checked here. When this is reached from tvLogin, setBtnState has
     * already required both fields to be non-empty.
     */
    public void setBtnLoginPhoneClick() {
        String phone = etName.getText().toString();//取出用户输入的手机号
        String password = etPwd.getText().toString();//取出用户输入的密码
        // A failed mobile check shows a message and sends no request.
        if (!CommonUtil.isMobile(phone)) {
            ToastGravity.showShort(context,getString(R.string.net_selrozo_b2b2c_android_ui_mine_loginactivity3));
        } else {
            login(phone, password);
        }
    }

    private void login(String username, String password) {
        String url = "https://www.shop.example/api/login";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberName", username);
        paramsMap.put("password", password);
        paramsMap.put("clientType", "android");
        // The dialog shown here is dismissed in each of the three callbacks below, so every
        // outcome clears it.
        showLoadingDialog(this);
        OkHttpUtil.postAsyn(this, url, new BeanCallback2<String>() {
            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                // saveUserInfo finishes the activity, so the dialog is dismissed before it is
                // called.
                saveUserInfo(data,null);
            }

            @Override
            public void fail(int code, String error) {
                super.fail(code, error);
                dissMissLoadingDialog();
                ToastGravity.showShort(LoginActivity.this, error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissMissLoadingDialog();
                ToastGravity.showShort(LoginActivity.this, getString(R.string.networkError));
            }
        }, paramsMap);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tvLogin, R.id.tvForgetPwd, R.id.tvRegiste, R.id.iv_left})
    public void onClick(View v) {
        // Forgot-password keeps this screen underneath. Register and the back arrow both close it,
        // so returning from registration does not land here.
        switch (v.getId()) {
            case R.id.tvLogin://登录
                setBtnLoginPhoneClick();
                break;
            case R.id.tvForgetPwd://忘记密码
                Intent getBackCode = new Intent(context, FindPasswordActivity.class);
                startActivity(getBackCode);
                break;

            case R.id.tvRegiste://注册
                Common.gotoActivity(this, RegisterActivity.class, false, null);
                finish();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Dispatches UMeng's authorization result by platform. QQ and WeChat pass access_token and
     * openid, and Sina passes access_token and uid. A null data map does nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                if (platform == SHARE_MEDIA.QQ) {
                    String access_token = data.get("access_token");
                    String openid = data.get("openid");

                    loginQQ(access_token, openid);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    String access_token = data.get("access_token");
                    String openid = data.get("openid");

                    loginWx(access_token, openid);
                } else if (platform == SHARE_MEDIA.SINA){
                    String access_token = data.get("access_token");
                    String uid = data.get("uid");
                    LogHelper.e("uid", uid);
                    loginWeibo(access_token, uid);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            TToast.showShort(getApplicationContext(), context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_loginactivity4));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            TToast.showShort(getApplicationContext(), context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_loginactivity5));
        }
    };
    @OnClick({R.id.ivWeixin, R.id.tvWeixin})
    public void thirdLogin(View v){
        SHARE_MEDIA media = null;
        switch (v.getId()){
            case R.id.ivWeixin:
            case R.id.tvWeixin:
                media = SHARE_MEDIA.WEIXIN;
                break;
        }
        UMShareAPI.get(this).getPlatformInfo(this, media, umAuthListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.hasExtra("memberInfo")) {
            saveUserInfo(data.getStringExtra("memberInfo"), "WX");
        }
    }

    /**
     * qq第三方登录
     */
    private void loginQQ(final String access_token, final String openid) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", access_token);
        paramsMap.put("openId", openid);
        paramsMap.put("appId", "YOUR_QQ_APP_ID");
        paramsMap.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/loginconnect/umeng/qq", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                isBind(data,access_token,openid,BIND_QQ);
            }
        }, paramsMap);
    }

    private void loginWeibo(String access_token, String uid) {
        // The parameters go in the query string. The reply goes straight to saveUserInfo with no
        // bind check and is recorded without a login type.
        String url = "https://www.shop.example/api/login/weibo" + "?access_token=" + access_token + "&uid=" + uid + "&clientType=android";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                saveUserInfo(data,null);
            }
        });
    }
    /**
     * 查询是否绑定
     * @param data 数据
     * @param access_token token
     * @param openid openid
     */
    private void isBind(String data,String access_token,String openid,int bindType){
        try {
            JSONObject jsonObject = new JSONObject(data);
            int isBind = jsonObject.getInt("isBind");

            if (1 == isBind) {
                saveUserInfo(data,"WX");
            } else if (0 == isBind){
                toBind(data,access_token,openid,bindType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去绑定
     */
    private void toBind(String data,String access_token,String openid,int bindType) {
        // The bind screen receives the token, openid and bindType, and bindType also serves as the
        // request code.
        Intent intent = new Intent(this,TrdLoginBindNewActivity.class);
        intent.putExtra("accessToken",access_token);
        intent.putExtra("openId",openid);
        intent.putExtra("bindType",bindType);
        // The bind screen answers the member it logged in, which then logs in here (onActivityResult).
        startActivityForResult(intent, bindType);
    }

    /**
     * 微信第三方登录
     * @param openid
     * @param access_token
     */
    private void loginWx(final String access_token, final String openid) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", access_token);
        paramsMap.put("openId", openid);
        paramsMap.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/loginconnect/umeng/weixin", new BeanCallback<String>() {
            @Override
            public void response(String data) {
              isBind(data,access_token,openid,BIND_WX);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                TToast.showShort(LoginActivity.this, e.getMessage());
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                TToast.showShort(LoginActivity.this, error);
            }
        }, paramsMap);
    }


    /**
     * 登录成功时保存用户信息
     *
     */
    private void saveUserInfo( String reData,String loginType) {
        ToastGravity.showImgShort(this,R.drawable.dialog_success,getString(R.string.layout_activity_login23));
        MemberInfo loginInfo = JsonUtil.toBean(reData, new TypeToken<MemberInfo>() {
        }.getType());
        // Password and Weibo logins pass null and sign in without a provider, while third-party
        // paths pass WX. The member id is read at once, so the reply must parse into a MemberInfo.
        if (TextUtils.isEmpty(loginType)){
            MobclickAgent.onProfileSignIn(loginInfo.getMemberId() +"");
        }else {
            MobclickAgent.onProfileSignIn(loginType,loginInfo.getMemberId()+"");
        }
        application.setMemberInfo(loginInfo);
        /**
         * 合并购物车数据
         */
        saveCartData();

        /**
         * 合并分销数据
         */
        if (!"".equals(application.getDistribution())){

            GoodHelper.distributorMerge(this,loginInfo.getToken(),application.getDistribution());
            application.setDistribution("");
        }
        // Tells other screens, through EventBus, that the login state has changed.
        EventBus.getDefault().post(new AddCardEvent());
        EventBus.getDefault().post(new CouponRefreshEvent());
        EventBus.getDefault().post(new HomeSeckillEvent());
        // The caller sees RESULT_OK with an empty intent; the member itself is only stored in
        // application.
        setResult(RESULT_OK, new Intent());
        finish();
    }
    /**
     * 保存购物车数据
     */
    private void saveCartData() {
        String url = "https://www.shop.example/api/cart/add/from/app";
        HashMap<String, String>paramsMap =new HashMap<>();
        paramsMap.put("token",application.getToken());
        paramsMap.put("cartData",application.getCartData());
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                application.setCartData("{}");
                EventBus.getDefault().post(new CartRefreshEvent());
        }}, paramsMap);
    }

    /**
     * One watcher serves both fields, so an edit in either one re-runs setBtnState.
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
            public void afterTextChanged(Editable editable) {
                setBtnState();
            }
        };
        etName.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
    }

    private void setBtnState() {
        // Whitespace counts as text, so a single space in each field enables the button.
        if (!etName.getText().toString().equals("") && !etPwd.getText().toString().equals("")) {
            // Selected and enabled always change together, so the button's look matches whether it
            // accepts clicks.
            tvLogin.setSelected(true);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setSelected(false);
            tvLogin.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls UMeng's release for this activity as the screen is destroyed.
        UMShareAPI.get(this).release();
    }
}
