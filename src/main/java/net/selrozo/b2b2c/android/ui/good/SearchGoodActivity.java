/*
 * Search entry screen with two pages in a ViewPager with tabs: goods at index 0 and articles at
 * index 1. pageType starts from the "searchType" extra and then follows the selected page. It
 * decides both the hint in etSearch and which result screen the keyboard's search action opens.
 * Before results open, a non-blank keyword is moved to the end of the stored history for that page
 * type. Each onResume posts a SearchKeyEvent and clears the shared filter state in Global, and a
 * result screen that returns request and result code 2 empties the edit box.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.SearchViewPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.event.SearchKeyEvent;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.ListDataSaveUtil;

/**
 * 搜索主页
 */

public class SearchGoodActivity extends BaseActivity {

    private String keyWord;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.vp)
    ViewPager vp;
    private List<String> articleKeyList;
    private List<String> goodsKeyList;
    private String showWord;
    /**
     * 0 selects goods search and any other value selects article search; the page listener keeps
     * it equal to the selected page index.
     */
    private int pageType;
    /**
     * The order of pages matters: index 0 holds the goods fragment and index 1 the article
     * fragment, matching the pageType values.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showWord = getIntent().getStringExtra("showWord");
        keyWord = getIntent().getStringExtra("keyword");
        // Defaults to 0, the goods page, when the extra is missing.
        pageType = getIntent().getIntExtra("searchType", 0);
        if (pageType == 1) {
            etSearch.setHint(getString(R.string.home6));
        } else {
            etSearch.setHint(getString(R.string.home7));
        }

        etSearch.clearFocus();
        // Only the search IME action is consumed by returning true; other actions return false and
        // keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    flag = true;
                }
                return flag;
            }
        });
        // initViewPager registers the page listener before setCurrentItem runs, so moving to page
        // 1 here also sets pageType and the hint through onPageSelected.
        initViewPager();
        vp.setCurrentItem(pageType);
    }


    private void search() {
        String key = Common.getText(etSearch);
        // An empty key is not saved, but the result screen still opens with the empty string.
        if (pageType == 0) {
            if (!TextUtils.isEmpty(key)) {
                saveGoodsKeyword(key);
            }
            // The 2 passed here is the same number onActivityResult checks before it clears the
            // box.
            SearchGoodsShowActivity.start(this, key, 2);
        } else {
            if (!TextUtils.isEmpty(key)) {
                saveArticleKeyword(key);
            }
            SearchArticleShowActivity.start(this, key, 2);
        }

    }

    /**
     * The history is read fresh from storage on each call. A repeated key is removed and then
     * appended, so it moves to the end without a duplicate: with ["a","b"] stored, searching "a"
     * stores ["b","a"]. Whitespace-only keys are skipped. Keys are stored untrimmed, so "a " and
     * "a" count as different keys.
     */
    private void saveGoodsKeyword(String key) {
        if (!key.trim().equals("")) {
            goodsKeyList = ListDataSaveUtil.getGoodsKeyList(this);
            if (goodsKeyList.contains(key)) {
                goodsKeyList.remove(key);
            }
            goodsKeyList.add(key);
            ListDataSaveUtil.setGoodsKeyList(this, goodsKeyList);
        }
    }

    /**
     * Uses the same history rule as saveGoodsKeyword, but on the article list.
     */
    private void saveArticleKeyword(String key) {
        if (!key.trim().equals("")) {
            articleKeyList = ListDataSaveUtil.getArticleKeyList(this);
            if (articleKeyList.contains(key)) {
                articleKeyList.remove(key);
            }
            articleKeyList.add(key);
            ListDataSaveUtil.setArticleKeyList(this, articleKeyList);
        }
    }

    private void initViewPager() {
        String[] tabs = getResources().getStringArray(R.array.tab_search);
        fragments.add(SearchGoodsFragment.newInstance());
        fragments.add(SearchArticleFragment.newInstance());
        for (int i = 0; i < tabs.length; i++) {
            tab.addTab(tab.newTab());
        }
        // With false the tabs are not rebuilt when the adapter's data changes, but they are still
        // rebuilt when an adapter is set on the pager.
        tab.setupWithViewPager(vp, false);
        SearchViewPagerAdapter pagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setList(fragments);
        vp.setAdapter(pagerAdapter);
        // Tab texts are set after setAdapter because attaching the adapter rebuilds the tabs and
        // drops any text set earlier. tab_search must have no more entries than the two pages,
        // because getTabAt returns null past the last tab.
        for (int i = 0; i < tabs.length; i++) {
            tab.getTabAt(i).setText(tabs[i]);
        }
        tab.setTabIndicatorFullWidth(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves pageType and the hint unchanged.
                if (position == 0) {
                    pageType = 0;
                    etSearch.setHint(getString(R.string.home7));

                } else if (position == 1) {
                    pageType = 1;
                    etSearch.setHint(getString(R.string.home6));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_good);
    }


    @OnClick(R.id.tvCancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every return to this screen, including the first start.
        EventBus.getDefault().post(new SearchKeyEvent());
        // The filter selections, price id and keyword in Global are reset, so each visit here
        // starts with them cleared.
        if (Global.selectAttributeList != null && Global.selectAttributeList.size() > 0) {
            Global.selectAttributeList.clear();
        }
        if (Global.selectHierarchyList != null && Global.selectHierarchyList.size() > 0) {
            Global.selectHierarchyList.clear();
        }
        Global.SelectCbPriceId = 0;
        Global.searchKeyWord = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2; any other result keeps the typed text.
        if (requestCode == 2 && resultCode == 2) {
            etSearch.setText("");
        }
    }
}
