/*
 * Hosts a one-page ViewPager holding a SpecializedSelectFragment, or an offline placeholder when
 * there is no connection. onCreate chooses between the two. The placeholder's button retries and
 * builds the pager only once a connection exists; until then a tap does nothing.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SearchViewPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;

public class ShopSelectActivity extends BaseActivity {

    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Filled by initViewPager and handed to the pager adapter as its page list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.viewEmpty)
    ConstraintLayout viewEmpty;
    @Bind(R.id.groupEmpty)
    Group groupEmpty;
    @Bind(R.id.tvEmptyButton)
    TextView tvEmptyButton;
    private String keyword;
    private String page;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_shop_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base class must have set the
        // layout and bound the views by then.
        super.onCreate(savedInstanceState);

        page = getIntent().getStringExtra("page");

        if (application.checkConnection()) {
            viewEmpty.setVisibility(View.GONE);
            initViewPager();
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            groupEmpty.setVisibility(View.VISIBLE);
            // A tap while still offline leaves the placeholder showing and does nothing else.
            tvEmptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (application.checkConnection()) {
                        viewEmpty.setVisibility(View.GONE);
                        initViewPager();
                    }
                }
            });
        }

    }

    /**
     * Appends to fragments on each call; after a successful retry the placeholder and its button
     * are hidden, which stops a second run from the button.
     */
    private void initViewPager() {
        fragments.add(SpecializedSelectFragment.newInstance());
        SearchViewPagerAdapter pagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager());

        pagerAdapter.setList(fragments);
        vp.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back arrow simply closes the screen.
                finish();
                break;
        }
    }
}
