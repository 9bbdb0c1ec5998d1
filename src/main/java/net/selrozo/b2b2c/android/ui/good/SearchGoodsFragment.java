/*
 * Search screen that shows two tag clouds: hot keywords fetched from the server, and earlier
 * searches kept in local storage. onViewCreated builds both adapters before filling them, because
 * the network callback and the history loader both call setItems on those adapters. Tapping any
 * tag records its keyword in history and opens SearchGoodsShowActivity with that keyword under
 * "keyword". History is stored oldest first and shown newest first. It is reloaded when a
 * SearchKeyEvent arrives and after the clear icon empties it.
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

public class SearchGoodsFragment extends Fragment{
    @Bind(R.id.fvHot)
    FlowTagView fvHot;
    @Bind(R.id.fvHistory)
    FlowTagView fvHistory;

    /**
     * Root of the inflated layout; getHistoryDatas checks it to tell whether the views exist yet.
     */
    private View  view;
    private FlowTagAdapter hotAdapter,historyAdapter;
    protected MyShopApplication application;
    private List<String> hotSearchs,historys;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search,container,false);
        ButterKnife.bind(this,view);
        // Registered here and unregistered in onDestroyView, so SearchKeyEvent reloads only reach
        // this fragment while its views are bound.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        application = MyShopApplication.getInstance();
        // The adapters must exist before the two loads below, which call setItems on them.
        initHotSearch();
        initHistorySearch();
        getHotDatas();
        getHistoryDatas();
    }

    public static Fragment newInstance() {
        return new SearchGoodsFragment();
    }

    private void getHotDatas() {
        // Starts as an empty list so the field is non-null until the asynchronous response
        // replaces it.
        hotSearchs=new ArrayList<>();
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/search/default/keyword", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Reads the keywordList array from the response as strings, and the hot cloud then
                // shows exactly that list.
                hotSearchs = JsonUtil.toBean(data,"keywordList",new TypeToken<ArrayList<String>>() {}.getType());
                hotAdapter.setItems(hotSearchs);
            }
        });

    }

    private void initHotSearch() {
        hotAdapter = new FlowTagAdapter(getActivity());
        fvHot.setAdapter(hotAdapter);
        fvHot.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                setGoodSelect(hotAdapter.getItem(position));
                // The tapped keyword becomes the "keyword" extra, and it is saved to history
                // before the next screen opens.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("keyword", hotAdapter.getItem(position));
                saveKeyword(hotAdapter.getItem(position));
                Common.gotoActivity(getActivity(), SearchGoodsShowActivity.class, false, params);
            }
        });
    }

    private void initHistorySearch() {
        historyAdapter = new FlowTagAdapter(getActivity());
        fvHistory.setAdapter(historyAdapter);
        fvHistory.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                setGoodSelect(historyAdapter.getItem(position));

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("keyword", historyAdapter.getItem(position));
                saveKeyword(historyAdapter.getItem(position));
                Common.gotoActivity(getActivity(), SearchGoodsShowActivity.class, false, params);
            }
        });
    }

    private void setGoodSelect(String item) {

    }

    private void getHistoryDatas() {
        // Skips loading when called before onCreateView has inflated the layout.
        if (view!=null){
            historys = ListDataSaveUtil.getGoodsKeyList(getActivity());
            // The stored list is oldest first; reversing it gives the newest-first order that the
            // tags display and saveKeyword expects.
            Collections.reverse(historys);
            historyAdapter.setItems(historys);
        }
    }

    /**
     * Moves name to the newest position in stored history. Expects historys in the newest-first
     * order left by getHistoryDatas, and leaves it newest first again. Example: stored [a,b,c] is
     * shown as [c,b,a]; saving b stores [a,c,b], held as [b,c,a].
     */
    private void saveKeyword(String name) {
        // Blank or whitespace-only keywords are never recorded; historys must already have been
        // loaded by getHistoryDatas.
        if (!name.trim().equals("")) {
            // history is shown newest first; restore stored order before appending
            Collections.reverse(historys);
            // Removing the earlier copy makes a repeated search move to the end instead of
            // appearing twice.
            if (historys.contains(name)){
                historys.remove(name);
            }
            historys.add(name);
            ListDataSaveUtil.setGoodsKeyList(getActivity(), historys);
            // Reverses the list back so the in-memory order matches the displayed newest-first
            // order again.
            Collections.reverse(historys);
        }
    }

    /**
     * Runs on the main thread for each posted SearchKeyEvent, so a search made elsewhere refreshes
     * the history tags here.
     */
    public void onEventMainThread(SearchKeyEvent event){
        getHistoryDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Empties the stored history, then reloads it so the history cloud shows the
                // now-empty list.
                ListDataSaveUtil.clearGoodList(getActivity());
                getHistoryDatas();
                break;
        }
    }




}
