/*
 * Opens the Qiyu customer-service chat when the activity is launched from a notification carrying
 * the Unicorn extra. If ShopHelper.isLogin approves, it registers the member's details with
 * UnicornManager at once. Otherwise a result under REQUESTCODE resumes the flow in
 * onActivityResult. On success the chat opens with the member's avatar, or the default icon.
 */
package net.selrozo.b2b2c.android.ui.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.qiyukf.unicorn.api.RequestCallback;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.UnicornManager;

/**
 * 点击七鱼推送后打开客服页面
 */

public class QiyuEmptyActivity extends Activity {
    private static final int REQUESTCODE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        parseIntent();
    }

    /**
     * 1 解析 Intent
     * 2 检测登陆
     *   未登陆 直接启动登陆页面，返回结果
     *   如果已经登陆直接启动七鱼客服
     */
    private void parseIntent() {
        // The check is on the presence of the extra only, not on its content.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            if (ShopHelper.isLogin(this, REQUESTCODE)) {
                initQiyu();
            }
        }
    }

    private void initQiyu() {
        UnicornManager.setUnicornUserInfo(ShopHelper.application.getMemberID(), ShopHelper.application.getMemberName(), ShopHelper.application.getMobile(), ShopHelper.application.getAvatar(), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // An empty member avatar falls back to the qiyu_icon string resource.
                UnicornManager.setUiCustomization(TextUtils.isEmpty(ShopHelper.application.getAvatar()) ? getString(R.string.qiyu_icon) : ShopHelper.application.getAvatar());//设置用户头像信息
                /*开启咨询页面*/
                UnicornManager.inToUnicorn(QiyuEmptyActivity.this, null);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        // Replacing the intent drops the notification extra, so a later parseIntent will not
        // reopen the chat. finish() does not wait for the callback.
        setIntent(new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes the activity without opening the chat.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            switch (requestCode) {
                // Only results for REQUESTCODE (2) lead on to registering the user and opening the
                // chat.
                case REQUESTCODE:
                    initQiyu();
                    break;
            }
        }
    }
}
