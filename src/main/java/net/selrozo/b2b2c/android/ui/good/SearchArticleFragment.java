/*
 * Shows two tag lists for article search: hot keywords fetched from a remote endpoint and past
 * keywords kept in local storage, newest first. Tapping a tag in either list saves it to history
 * and opens SearchArticleShowActivity with it as the keyword parameter. The fragment is registered
 * with EventBus while its view exists. A SearchKeyEvent or a tap on the clear icon reloads history
 * from storage. The in-memory history list is kept reversed relative to storage, so every write
 * has to reverse it back first.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.FlowTagAdapter;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.event.SearchKeyEvent;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.ListDataSaveUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.FlowTagView;

/**
 * Desc:文章搜索
 */

public class SearchArticleFragment extends Fragment {
    @Bind(R.id.fvHot)
    FlowTagView fvHot;
    @Bind(R.id.fvHistory)
    FlowTagView fvHistory;
    protected
    MyShopApplication application;
    private View view;
    private FlowTagAdapter hotAdapter;
    private FlowTagAdapter historyAdapter;
    private List<String> hotSearchs;
    private List<String> historys;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregistering in onDestroyView, which ties event
        // delivery to the lifetime of the bound view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        application = MyShopApplication.getInstance();
        // Both adapters are created before any data loads, because the hot-data callback and
        // getHistoryDatas both call setItems on them.
        initHotSearch();
        initHistorySearch();
        getHotDatas();
        getHistoryDatas();
    }

    public static Fragment newInstance() {
        return new SearchArticleFragment();
    }

    private void getHotDatas() {
        // Starting with an empty list means hotSearchs is not null while the request is pending.
        hotSearchs = new ArrayList<>();
        String url = "https://api-host.example/api/search/classify/default/keyword";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Replaces the list with the keywordList field parsed from the response and passes
                // the result to the hot adapter.
                hotSearchs = JsonUtil.toBean(data, "keywordList", new TypeToken<ArrayList<String>>() {
                }.getType());
                hotAdapter.setItems(hotSearchs);
            }
        });
    }

    private void initHotSearch() {
        hotAdapter = new FlowTagAdapter(getActivity());
        fvHot.setAdapter(hotAdapter);
        fvHot.setItemClickListener(
                new FlowTagView.TagItemClickListener() {
                    @Override
                    public void itemClick(int positon) {
                        // The keyword is saved before navigating, so history is already updated
                        // when the result screen starts.
                        setGoodSelect(hotAdapter.getItem(positon));
                        HashMap<String, String> params = new HashMap<>();
                        params.put("keyword", hotAdapter.getItem(positon));
                        saveKeyword(hotAdapter.getItem(positon));
                        Common.gotoActivity(getActivity(), SearchArticleShowActivity.class, false, params);
                    }
                }
        );
    }

    private void initHistorySearch() {
        historyAdapter = new FlowTagAdapter(getActivity());
        fvHistory.setAdapter(historyAdapter);
        fvHistory.setItemClickListener(
                new FlowTagView.TagItemClickListener() {
                    @Override
                    public void itemClick(int positon) {
                        // Same flow as a hot tag. A history tag that is tapped again moves to the
                        // front of the list.
                        setGoodSelect(historyAdapter.getItem(positon));
                        HashMap<String, String> params = new HashMap<>();
                        params.put("keyword", historyAdapter.getItem(positon));
                        saveKeyword(historyAdapter.getItem(positon));
                        Common.gotoActivity(getActivity(), SearchArticleShowActivity.class, false, params);
                    }
                }
        );

    }

    private void setGoodSelect(String item) {
    }

    private void getHistoryDatas() {
        // view is set in onCreateView and never cleared, so this check only skips calls made
        // before the first inflate.
        if (view != null) {
            historys = ListDataSaveUtil.getArticleKeyList(getActivity());
            // Storage keeps keywords oldest first because saveKeyword appends the newest at the
            // end. Reversing in place gives the newest-first order that is shown.
            Collections.reverse(historys);
            historyAdapter.setItems(historys);
        }
    }

    private void saveKeyword(String key) {

        // Blank or whitespace-only keys are never stored. key must not be null, and historys must
        // already have been loaded by getHistoryDatas.
        if (!key.trim().equals("")) {
            // Turns the newest-first list back into storage order, drops any earlier copy and
            // appends the key as newest, then turns it newest first again. Example: shown [c, b, a],
            // key b, stored [a, b, c] becomes [a, c, b], held as [b, c, a].
            Collections.reverse(historys);
            if (historys.contains(key)) {
                historys.remove(key);
            }
            historys.add(key);
            ListDataSaveUtil.setArticleKeyList(getActivity(), historys);
            Collections.reverse(historys);
        }
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and runs it on the main thread, so
     * the history adapter can be updated directly.
     */
    public void onEventMainThread(SearchKeyEvent event) {
        getHistoryDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls fvHot and fvHistory. The isRegistered check prevents unregister from
        // being called on a fragment that is not registered.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Storage is cleared first and then reloaded, so both historys and the history
                // tags reflect the cleared storage.
                ListDataSaveUtil.clearArticleList(getActivity());
                getHistoryDatas();
                break;
        }
    }
}
