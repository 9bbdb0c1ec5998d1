/*
 * Screen that only inflates activity_scene_detail through the base activity's setView hook and
 * adds nothing in onCreate.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;

public class SceneDetailActivity extends BaseActivity {


    @Override
    protected void setView() {
        setContentView(R.layout.activity_scene_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
