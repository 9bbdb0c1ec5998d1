/*
 * Shows the logged-in member's avatar, name and mobile once, in onCreate, from values the
 * application object already holds; nothing is fetched or refreshed while the screen stays open.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * The logged-in member's account: avatar, name and mobile.
 */
public class MemberInfoActivity extends BaseActivity {
    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.tvMemberName)
    TextView tvMemberName;
    @Bind(R.id.tvMobile)
    TextView tvMobile;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.member_info_title));
        // Because the values are read once, a change made elsewhere shows only when this screen is
        // opened again.
        tvMemberName.setText(application.getMemberName());
        tvMobile.setText(application.getMobile());
        LoadImage.loadRemoteImg(context, ivAvatar, application.getAvatar());
    }
}
