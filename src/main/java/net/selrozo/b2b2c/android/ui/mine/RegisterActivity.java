/*
 * Runs the phone-number registration screen, where the user enters a mobile number, an SMS code
 * and a password, then submits them. Text watchers and the agreement checkbox keep the register
 * button enabled only while all three fields are filled and the agreement is checked. Tapping send
 * validates the number and requests a code; only a successful reply starts the 60-second countdown
 * on the send button. Tapping register validates the inputs, posts them, and on success stores the
 * returned member, submits any pending distribution data, logs device identifiers, broadcasts and
 * opens the main screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.BeanCallback2;
import net.selrozo.b2b2c.android.util.CommonUtil;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.etName)//手机号
            EditText etName;
    @Bind(R.id.etCode)//验证码
            EditText etCode;
    @Bind(R.id.etPwd)//密码
            EditText etPwd;
    @Bind(R.id.tvAgree)//用户协议
            TextView tvAgree;
    @Bind(R.id.tvRegiste)//立即注册
            TextView tvRegiste;
    @Bind(R.id.tvSend)//发送验证码
            TextView tvSend;
    @Bind(R.id.cbShowPwd)//密码可见性
            CheckBox cbShowPwd;
    @Bind(R.id.cbAgree)
    CheckBox cbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews and initCB dereference the bound fields, so they rely on those fields being
        // set by the time super.onCreate returns.
        initViews();
        initCB();
    }


    @Override
    protected void setView() {
        setContentView(R.layout.activity_register);
    }

    private void initViews(){
        // Tints the status bar white with alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // 监听文本输入框变化
        editWatcher();
        // 用户同意协议监听
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbAgree.setChecked(isChecked);
                // The agreement box feeds into the same button check as the text fields, since
                // ticking it changes no text and so fires no watcher.
                setBtnState();
            }
        });
    }
    /**
     * 设置CheckBox
     */
    private void initCB(){
        // 默认隐藏密码
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // 选择是否显示密码
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // HideReturnsTransformationMethod shows the password as plain text; switching
                    // back to PasswordTransformationMethod masks it again.
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Placing the cursor at the text length keeps it at the end of the password
                    // after the display switch, so the user can keep typing.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
            }
        });
    }

    //立即注册点击事件
    public void btnRegSubmitClick()
    {
        //获取输入的数据
        String strusername=this.etName.getText().toString();
        String strpassword=this.etPwd.getText().toString();
        String strcode=this.etCode.getText().toString();

        // Checks run in a fixed order and only the first failure is reported; with both the phone
        // and the code empty, only the empty-phone message appears.
        if(TextUtils.isEmpty(strusername)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe4));
        }
        else if(!CommonUtil.isMobile(strusername)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe3));
        }
        else if(TextUtils.isEmpty(strcode)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe5));
        }
        else if(TextUtils.isEmpty(strpassword)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe6));
        }else if(strpassword.length()<6||strpassword.length()>20){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe11));
        }
        else{
            // matches() must cover the whole string, so the password has to contain a letter and a
            // digit and end with whichever came second: "abc123" and "123abc" pass, while "abcdef"
            // and "abc123!" are rejected.
            String regex = ".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(strpassword);
            if(!matcher.matches()){
                ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe12));
            }
            else {
                // Only reached when every check above has passed.
                sendData(strusername, strpassword,strcode);
            }
        }



    }

    /**
     * 发送注册请求
     */
    public void sendData(String username,String password,String code){
        String url = "https://www.shop.example/api/loginconnect/mobile/register";
        // The screen has a single password field, so the same value is sent as both the password
        // and its repeat.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",username);
        params.put("memberPwd",password);
        params.put("memberPwdRepeat",password);
        params.put("smsAuthCode", code);
        params.put("clientType", "android");
        // The loading dialog stays up until the response, fail or onError callback dismisses it,
        // and each of them does so first.
        showLoadingDialog(this);
        OkHttpUtil.postAsyn(this, url, new BeanCallback2<String>() {
            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                // The success body is parsed into a MemberInfo, whose id and token drive the rest
                // of this callback.
                MemberInfo memberInfo= JsonUtil.toBean(data, new TypeToken<MemberInfo>(){}.getType());
                // The member id is turned into a string by prefixing an empty string.
                MobclickAgent.onProfileSignIn(""+memberInfo.getMemberId());
                application.setMemberInfo(memberInfo);
                // Pending distribution data is merged with the new member's token and then
                // cleared, so it is submitted once and not again at a later registration.
                if(!"".equals(application.getDistribution())){
                    //注册时分销数据提交
                    GoodHelper.distributorMerge(RegisterActivity.this,memberInfo.getToken(),application.getDistribution());
                    application.setDistribution("");
                }

                // With the phone-state permission the two IMEI slots (0 and 1) and the MEID are
                // read; without it the string "0" is sent for each of the three.
                if(PermissionHelper.isPhoneStatePermission(RegisterActivity.this)){
                    saveAppLogs(memberInfo.getMemberId(),Common.getIMEI(RegisterActivity.this,0),Common.getIMEI(RegisterActivity.this,1),Common.getPhoneMEID(RegisterActivity.this));
                }else {
                    saveAppLogs(memberInfo.getMemberId(),"0","0","0");
                }
                ToastGravity.showShort(RegisterActivity.this, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_registeractivity9));
                Intent intent = new Intent(context, MainFragmentManager.class);
                /**注册成功--发送广播*/
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_HOME_URL));
                context.startActivity(intent);
                // Finishing removes the register screen, so Back from the main screen does not
                // return to it.
                finish();
            }

            @Override
            public void fail(int code, String error) {
                super.fail(code, error);
                dissMissLoadingDialog();
                // The error text from the server is shown as it arrives.
                ToastGravity.showShort(RegisterActivity.this, error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissMissLoadingDialog();
                // Transport failures show a generic network-error string rather than the exception
                // message.
                ToastGravity.showShort(RegisterActivity.this, getString(R.string.networkError));
            }
        }, params);
    }

    private void saveAppLogs(int id,String imeiOne,String imeiTwo,String phoneMEID){
        Map<String,Object> map =new HashMap<>();
        // The four values are joined with dashes plus a trailing one; member 42 without the
        // permission gives "42-0-0-0-".
        map.put("app_info",id+"-"+imeiOne+"-"+imeiTwo+"-"+phoneMEID+"-");
        MobclickAgent.onEventObject(RegisterActivity.this,"app_info",map);

        HashMap<String, String> params = new HashMap<>();
        // backup holds a small JSON object built by hand, for example {"member":42}.
        params.put("backup","{\"member\":"+id+"}");
        params.put("imeiOne",imeiOne);
        params.put("imeiTwo",imeiTwo);
        params.put("meid",phoneMEID);
        params.put("popularizeId","");
        params.put("type","1");
        params.put("visitType","1");
        params.put("mac", Common.getMacFromHardware());
        Gson gson=new Gson();
        // The whole parameter map is serialized to one JSON string, which is the only argument
        // handed to the background task.
        String json=gson.toJson(params);
        new saveTask().execute(json);

    }
//保存APP记录任务
    private class saveTask extends AsyncTask<String, Void, Void>{

        @Override
        protected Void doInBackground(String... strings) {
            // Runs on AsyncTask's worker thread, so the logging request stays off the UI thread;
            // nothing is reported back to the screen.
            OkHttpUtil.saveAppLogs(strings[0]);
            return null;
        }
    }
    @OnClick({R.id.iv_left, R.id.tvRegiste,R.id.tvAgree,R.id.tvSend})
    public void onClick(View view) {
        // The ids handled here are the same four that carry click listeners in the view binder;
        // any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRegiste://立即注册
                btnRegSubmitClick();
                break;
            case R.id.tvSend://发送验证码
                sendCodeClick();
                break;
            case R.id.tvAgree://查看协议
                // Opens the user agreement screen; the register screen stays underneath it.
                Intent intent=new Intent(RegisterActivity.this,User2Konw.class);
                startActivity(intent);
                break;
        }
    }

    private void sendCodeClick(){
        String strusername=this.etName.getText().toString();
        // Applies the same empty and format checks on the phone number as registration does, so no
        // code is requested for an invalid number.
        if(TextUtils.isEmpty(strusername)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe4));
        }
        else if(!CommonUtil.isMobile(strusername)){
            ToastGravity.showShort(this, context.getResources().getString(R.string.registe_registe3));
        }
        else{
            //发送手机验证码
            sendPhoneData(strusername);
        }
    }

    /**
     * 发送获取验证码接口
     */
    public void sendPhoneData(String username){
        String url = "https://www.shop.example/api/loginconnect/smscode/send";
        // The number is appended directly to the query string, with sendType fixed at 1.
        url+="?mobile="+username+"&sendType=1";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The countdown starts only after a successful send; on failure tvSend stays
                // usable for a retry. onDestroy has set mTimer to null once the screen is gone.
                if (mTimer != null) {
                    mTimer.start();
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                ToastGravity.showShort(RegisterActivity.this, error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastGravity.showShort(RegisterActivity.this, getString(R.string.networkError));
            }
        });
    }

    private void editWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnState();
            }
        };
        // One watcher instance is shared by all three fields, so an edit to any of them re-runs
        // the same button check.
        etName.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
    }

    private void setBtnState() {
        // 判断是否满足条件，同时勾选了cbAgree
        if (!etName.getText().toString().equals("") && !etCode.getText().toString().equals("") && !etPwd.getText().toString().equals("") && cbAgree.isChecked()) {
            // Selected drives the button's appearance, while enabled decides whether it accepts
            // clicks, so the two are always set together.
            tvRegiste.setSelected(true);
            tvRegiste.setEnabled(true);
        } else {
            tvRegiste.setSelected(false);
            tvRegiste.setEnabled(false);
        }
    }



    /**
     * 倒计时
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are shown as whole seconds, truncated; 42500 ms left shows
            // "42s".
            String sec = String.valueOf((int) (millisUntilFinished / 1000));
            tvSend.setText(sec + "s");
            // Disabling on every tick keeps the button unusable for the full 60 seconds.
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the minute ends the button is re-enabled and its label reset, so a new code can
            // be requested.
            tvSend.setEnabled(true);
            tvSend.setText(getString(R.string.registe_registe7));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Cancelling stops ticks from touching views of a destroyed screen, and nulling lets
            // the pending code request see that the screen is gone.
            mTimer.cancel();
            mTimer = null;
        }
    }
}
