/*
 * Shows the member's real-name certification state and opens the real-name edit screen from the
 * row. The state is fetched in onResume rather than once at creation, so coming back from the edit
 * screen reads it again and shows any change.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.mine.MemberTrueNameEditActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Real-name certification: the member's state (member/detail) and the real-name page that certifies.
 */
public class CertificationActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife. It is package-private so the binder in this package can set it.
     */
    @Bind(R.id.tvAuthState)
    TextView tvAuthState;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_certification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCommonHeader(getString(R.string.certification_title));
        // The member's token goes as a parameter. A 401 reply clears it through BeanCallback.
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/detail", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                MemberDetail.DatasBean.MemberRealNameAuth auth = JsonUtil.toBean(data, "memberRealNameAuth",
                        MemberDetail.DatasBean.MemberRealNameAuth.class);
                // A missing auth object counts as state 0, which falls through to the last text,
                // like any state not listed.
                int state = auth == null ? 0 : auth.getAuthState();
                // States 10, 20, 30 and 90 each pick their own text. Only 30 appends
                // getAuthRealNameEncrypt, and a missing auth cannot reach that branch because it
                // yields 0. For example, state 30 shows the setting14 text followed by that value.
                tvAuthState.setText(state == 10 ? getString(R.string.layout_activity_setting17)
                        : state == 20 ? getString(R.string.layout_activity_setting16)
                        : state == 30 ? getString(R.string.layout_activity_setting14) + auth.getAuthRealNameEncrypt()
                        : state == 90 ? getString(R.string.certificates_unbind)
                        : getString(R.string.layout_activity_setting15));
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    @OnClick(R.id.rlTrueNameEdit)
    public void onClick(View view) {
        startActivity(new Intent(this, MemberTrueNameEditActivity.class));
    }
}
