/*
 * Shows a store's goods list in the SDK's WebView with JavaScript on. onCreateView builds the page
 * address from the fragment's arguments and loads it. onDestroyView destroys the WebView before
 * the fragment's view is torn down.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseFragment;

/**
 * A store's goods, as its web page lists them: arguments storeId, labelId (the store's goods class) and
 * keyword; those given (not null or empty) go into the page's query.
 */
public class StoreSearchFragment extends BaseFragment {
    WebView wvContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_search, container, false);
        wvContent = (WebView) root.findViewById(R.id.wvContent);
        wvContent.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this view instead of handing them to
        // another app.
        wvContent.setWebViewClient(new WebViewClient());
        StringBuilder url = new StringBuilder("https://www.shop.example/wap/tmpl/store/store_goods_list.html?client=android");
        Bundle args = getArguments();
        // Keys are appended in this fixed order, each only when it is non-empty. For example,
        // storeId "7" and keyword "tea" without labelId add &storeId=7&keyword=tea after the
        // client parameter.
        for (String key : new String[]{"storeId", "labelId", "keyword"}) {
            // With no arguments at all, only the client parameter remains.
            String value = args == null ? null : args.getString(key);
            if (value != null && !value.isEmpty()) {
                url.append('&').append(key).append('=').append(value);
            }
        }
        wvContent.loadUrl(url.toString());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView; wvContent must not be used after this point.
        wvContent.destroy();
        super.onDestroyView();
    }
}
