/*
 * Shows the account settings screen and routes its taps. Each onResume sets the logout label from
 * the stored token and posts the token to the member-detail endpoint. The JSON reply fills the
 * verification text, the mobile label and the pay-password hint, and stores the mobile binding
 * state in three fields. onClick reads that stored state to decide where the password and mobile
 * taps go, so until the first reply arrives mMobileIsBind is 0 and the screen treats the mobile as
 * unbound. Logout either opens the login screen or posts the token to the logout endpoint and
 * clears local member data.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;
import net.selrozo.b2b2c.android.ui.promotion.CertificationActivity;
import net.selrozo.b2b2c.android.util.AppSharePreferenceMgr;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;

/**
 * 功能：设置页
 */

public class SettingActivity extends BaseActivity {

    public static final String TAG = "SettingActivity";

    @Bind(R.id.rlModifyPassword)
    RelativeLayout rlModifyPassword;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.rlBindMobile)
    RelativeLayout rlBindMobile;
    @Bind(R.id.tvPaypwd)
    TextView tvPaypwd;
    @Bind(R.id.rlModifyPayPassword)
    RelativeLayout rlModifyPayPassword;
    @Bind(R.id.rlFeed)
    RelativeLayout rlFeed;
    @Bind(R.id.btnClean)
    Button btnClean;
    @Bind(R.id.btnAbout)
    Button btnAbout;
    @Bind(R.id.tvLogout)
    TextView tvLogout;
    @Bind(R.id.tvMemberDescriptionContent)
    TextView tvMemberDescriptionContent;
    @Bind(R.id.rlAuthenticationMember)
    RelativeLayout rlAuthenticationMember;
    @Bind(R.id.rlCall)
    RelativeLayout rlCall;
    @Bind(R.id.sToolbar)
    SimpleToolbar sToolbar;

    /**
     * Mobile binding state from the last member-detail reply. onClick and toPhone treat only 1 as
     * bound, while tvMobile shows the masked number for any value other than 0. It stays 0 until a
     * reply succeeds.
     */
    private int mMobileIsBind;
    /**
     * The masked and plain mobile numbers from the same reply; they are passed on to
     * MobileBindActivity only when mMobileIsBind is 1.
     */
    private String mMobileEncrypt;
    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBtnMoreVisible(false);
        // initViews reads tvLogout, so it needs the bound views; onResume runs it again so the
        // label follows login changes made on other screens.
        initViews();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
        // Reloading on every resume refreshes the mobile, pay-password and verification texts
        // after returning from MobileBindActivity or CertificationActivity.
        initData();
    }

    /**
     * Posts the token asynchronously and updates the views from the callback; all handling is in
     * onResponse, and the response override does nothing.
     */
    private void initData() {
        String url = "https://www.shop.example/api/member/detail";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {

            @Override
            public void response(String data) {

            }

            @Override
            public void onResponse(String response, int code) {

                Log.d(TAG, "onResponse: response = " + response);

                // The code parameter is not checked; only the code field inside the JSON body
                // decides success. For example, a body with code 400 shows its datas.error text as
                // a toast and leaves the views unchanged.
                int rt = JsonUtil.toInteger(response, "code");//从数据中获取响应码判断

                if (rt == 200) {
                    // The whole reply is parsed again, this time into MemberDetail, whose datas
                    // hold both the member info and the real-name verification record used below.
                    MemberDetail memberDetail = new Gson().fromJson(response, MemberDetail.class);

                    MemberDetail.DatasBean.MemberInfoBean memberInfoBean = memberDetail.getDatas().getMemberInfo();

                    MemberDetail.DatasBean.MemberRealNameAuth memberRealNameAuth = memberDetail.getDatas().getMemberRealNameAuth();

                    // A reply with no verification record shows the not-verified text; a record
                    // whose state is not 10, 20, 30 or 90 leaves the previous text in place.
                    if (memberRealNameAuth != null) {

                        int authState = memberRealNameAuth.getAuthState();

                        switch (authState) {

                            //承认中
                            case 10:

                                tvMemberDescriptionContent.setText(context.getResources().getString(R.string.layout_activity_setting17));

                                break;

                            //承认失败
                            case 20:

                                tvMemberDescriptionContent.setText(context.getResources().getString(R.string.layout_activity_setting16));

                                break;

                            //认证结束
                            case 30:

                                // For state 30 the text is the prefix string, then the masked
                                // name, one space, and the masked ID number.
                                String authRealNameEncrypt = memberRealNameAuth.getAuthRealNameEncrypt();
                                String idCartNumberEncrypt = memberRealNameAuth.getIdCartNumberEncrypt();

                                tvMemberDescriptionContent.setText(context.getResources().getString(R.string.layout_activity_setting14)
                                        + authRealNameEncrypt + " " + idCartNumberEncrypt);

                                break;

                            case 90:
                                tvMemberDescriptionContent.setText(context.getResources().getString(R.string.certificates_unbind));

                                break;

                            default:
                                break;
                        }
                    } else {
                        //不认证
                        tvMemberDescriptionContent.setText(context.getResources().getString(R.string.layout_activity_setting15));
                    }

                    // Runs for every successful reply, after the verification text is set, so the
                    // mobile fields are refreshed even when no verification record exists.
                    init(memberInfoBean);
                } else {
                    TToast.showShort(application, JsonUtil.toString(response, "datas", "error"));
                }
            }


        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void init(MemberDetail.DatasBean.MemberInfoBean memberInfoBean) {
        /**
         * -------手机-------
         */
        mMobileIsBind = memberInfoBean.getMobileIsBind();
        mMobileEncrypt = memberInfoBean.getMobileEncrypt();
        mMobile = memberInfoBean.getMobile();
        // A value of 0 shows resource string settingactivity1; any other value, including ones
        // other than 1, shows the masked number.
        tvMobile.setText(mMobileIsBind == 0 ? context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity1) : mMobileEncrypt);
        /**
         * ------支付密码-------
         */
        int payPwdIsExist = memberInfoBean.getPayPwdIsExist();
        // payPwdIsExist 1 clears the hint; any other value, such as 0, shows resource string
        // settingactivity2.
        tvPaypwd.setText(payPwdIsExist == 1 ? "" : context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity2));
    }

    /**
     * 获取界面中的显示信息
     */
    public void initViews(){


        // An empty stored token selects label settingactivity3, otherwise settingactivity4;
        // btnLogoutClick later compares this label to decide what a tap does.
        if(application.getToken().equals("")) {
            tvLogout.setText(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity3));
        }else{

            tvLogout.setText(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity4));

        }
    }



    @OnClick({R.id.clAboutUs, R.id.rlAccount, R.id.rlBindMobile, R.id.rlModifyPassword, R.id.tvLogout, R.id.rlModifyPayPassword, R.id.rlCall, R.id.rlAuthenticationMember, R.id.tvPaypwd, R.id.rlFeed, R.id.btnClean, R.id.btnAbout, R.id.rlAboutUs})
    public void onClick(View view) {
        // Ids listed in @OnClick without a case here, such as rlFeed, btnClean, btnAbout and
        // rlAboutUs, fall through and do nothing.
        switch (view.getId()) {
            case R.id.rlModifyPassword:
                //修改登录密码
                if (mMobileIsBind == 1) {
                    //绑定手机
                    toPhone(MobileBindActivity.MODIFY_PASSWORD);
                } else {
                    // Without a bound mobile, the password change becomes a toast plus the plain
                    // binding screen with flag 0.
                    TToast.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity5));
                    toPhone(0);
                }
                break;
            case R.id.rlBindMobile:
                //绑定手机
                toPhone(0);
                break;
            case R.id.tvPaypwd:
            case R.id.rlModifyPayPassword:
                //修改支付密码
                if (mMobileIsBind == 1) {
                    //绑定手机
                    toPhone(MobileBindActivity.MODIFY_PAY_PASSWORD);
                } else {
                    TToast.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity6));
                    toPhone(0);
                }
                break;
            case R.id.tvLogout:
                btnLogoutClick();
                break;
            case R.id.rlCall:
                ShopHelper.call(this,getString(R.string.setting_call2));
                break;
            case R.id.rlAuthenticationMember:
                //认证会员
                Intent intent = new Intent(context, CertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rlAccount:
                //跳转到账户管理界面
                if (ShopHelper.isLogin(this)) {
                    startActivity(new Intent(this, MemberInfoActivity.class));
                }
                break;
            case R.id.clAboutUs:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
        }
    }

    /**
     * operationFlag 0 means plain binding and adds nothing. For example, a bound mobile with
     * MODIFY_PASSWORD gives the extras mMobileIsBind 1, both numbers and operationFlag. An unbound
     * mobile gives only mMobileIsBind 0, whatever flag was passed.
     */
    private void toPhone(int operationFlag) {
        Intent intent = new Intent(this, MobileBindActivity.class);
        intent.putExtra("mMobileIsBind", mMobileIsBind);
        if (mMobileIsBind == 1) {
            intent.putExtra("mMobileEncrypt", mMobileEncrypt);
            intent.putExtra("mMobile", mMobile);
            if (operationFlag != 0) {
                intent.putExtra("operationFlag", operationFlag);
            }
        }
        startActivity(intent);
    }


    private void btnLogoutClick() {

        // The label text decides the action: when it equals resource string settingactivity7 the
        // login screen opens, and any other text sends the logout request.
        if(tvLogout.getText().toString().equals(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_mine_settingactivity7))){

            Common.gotoActivity((Activity) context, LoginActivity.class, false, null);

        }else{

            String url = "https://www.shop.example/api/logout";

            HashMap<String, String> params = new HashMap<>();
            params.put("token", application.getToken());
            OkHttpUtil.postAsyn(SettingActivity.this, url, new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    // Clears the cached member info and ends the analytics profile, then writes
                    // the two stored preference flags before closing the screen.
                    application.setMemberInfo(null);
                    //友盟统计销毁用户
                    MobclickAgent.onProfileSignOff();
                    AppSharePreferenceMgr.put(context, "isAPPFirst", true);
                    AppSharePreferenceMgr.put(context, "popupADFinish", false);

                    finish();
                }
            }, params);
        }
    }


    @OnClick({R.id.iv_left, R.id.iv_right,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The dialog is anchored to the toolbar's iv_right view, and nothing here keeps a
                // reference to it.
                new GoodDetailMoreDialog(context, application, sToolbar.findViewById(R.id.iv_right));
                break;
        }
    }
}
