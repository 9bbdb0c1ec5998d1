/*
 * Shows the gold egg activity page in the web view from BaseEggActivity.
 */
package net.selrozo.b2b2c.android.ui.egg;

import android.os.Bundle;

public class EggFrenzyActivity extends BaseEggActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/activity/gold_egg/info.html");
    }

    @Override
    protected void onResume() {
        // The same page loads again on each resume, including right after onCreate, so it is
        // refreshed whenever the activity returns.
        super.onResume();
        loadUrl("https://www.shop.example/wap/tmpl/activity/gold_egg/info.html");
    }

}
