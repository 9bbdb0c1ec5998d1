/*
 * Shows the about-us screen. initView writes a label followed by the app version name into the
 * bound text view. onClick routes taps by view id: one opens the user notice screen, one opens the
 * agreement screen and the back icon closes this screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.Common;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tvVer)
    TextView tvVer;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The label and the version name are joined directly, with no separator added between
        // them.
        tvVer.setText(getString(R.string.net_selrozo_b2b2c_android_ui_about_us9)+ Common.getAppVersionName(this));
    }

    @OnClick({R.id.rl2, R.id.rl3, R.id.iv_left})
    public void onClick(View view) {
        // Any id other than the three bound ones falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl2:
                startActivity(new Intent(this, User2Konw.class));
                break;
            case R.id.rl3:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.iv_left:
                finish();
                break;
        }

    }
}
