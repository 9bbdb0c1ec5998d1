/*
 * Shows one level of a product-area tree inside a scroll view: a header with the area's icon and
 * names, a two-column grid of child areas, and a web page about the area. onCreate sets up the
 * grid and web view and reads the names, icon and depth from the intent, then requests data for
 * this classify id. The response loads the page, fills or hides the grid and sets the toolbar
 * title. Tapping a child opens another instance of this activity one level deeper. The page calls
 * back through the NcApp JavaScript object, and the right icon shares the page using fields the
 * response stored.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.adapter.ProductAreaSelectAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.CircleImageView;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetAuthorPageActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetDetailReplyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SoftKeyBoardListener;
import net.selrozo.b2b2c.android.util.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.SimpleToolbar;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class ProductAreaSelectActivity extends BaseActivity {

    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTitleE)
    TextView tvTitleE;
    @Bind(R.id.web)
    WebView wvContent;
    @Bind(R.id.sToolbar)
    SimpleToolbar sToolbar;
    @Bind(R.id.ivIcon)
    CircleImageView ivIcon;
    @Bind(R.id.sl)
    ScrollView sl;

    private ProductAreaSelectAdapter mAdapter;
    /**
     * Name of the top-level area; it is passed unchanged to every deeper level, so the header can
     * show it ahead of the child's name.
     */
    private String classifyName;
    /**
     * Name of the area chosen on the previous level; it is null when the screen is opened from the
     * search screen, which does not send this extra.
     */
    private String classifyNextName;
    private String englishName;
    private String englishNextName;
    /**
     * Depth of the level this screen shows, one more than the deep extra it was opened with, so 2
     * when opened from the search screen.
     */
    private int deep;
    private String iconText;

    /**
     * These four stay null until the classify response arrives, and the share dialog reads them as
     * they are at that moment.
     */
    private String url;
    private String summary;
    private String bannerImageUrl;
    private String title;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_product_area_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the keyboard-show event acts; it posts the scroll to the scroll view's queue rather
        // than running it inside the callback, and keyBoardHide does nothing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //让ScrollView滚动到底
                sl.post(new Runnable() {
                    public void run() {
                        sl.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // The grid and web view are set up before getClassify because its callback writes into
        // mAdapter, rv and wvContent.
        initRecyclerView();
        initWeb();
        classifyName = getIntent().getStringExtra("classifyName");
        classifyNextName = getIntent().getStringExtra("classifyNextName");
        englishName = getIntent().getStringExtra("englishName");
        englishNextName = getIntent().getStringExtra("englishNextName");
        iconText = getIntent().getStringExtra("iconText");
        String mDeep = getIntent().getStringExtra("deep");
        // The deep extra must be a decimal string. For example, the search screen sends "1", so
        // deep is 2 here; a child tapped here is sent "2" and shows deep 3, one level per hop.
        deep = Integer.parseInt(mDeep) + 1;
        String classifyId = getIntent().getStringExtra("classifyId");
        setIcon();
        initTitle();
        getClassify(classifyId);
    }

    private void setIcon() {
        Glide.with(this)
                .load(iconText)
                .centerCrop()
                .override(500, 500)
                .into(ivIcon);
    }

    private void initTitle(){
        // Builds the two header lines. With classifyName "A" and classifyNextName "B", tvTitle
        // reads "A-B"; if classifyName is empty, "-B" is appended to the layout's existing text. A
        // present englishNextName replaces englishName on the English line instead of being
        // appended to it.
        if (!TextUtils.isEmpty(classifyName)){
            tvTitle.setText(classifyName);
        }
        if (!TextUtils.isEmpty(classifyNextName)){
            tvTitle.append("-" + classifyNextName);
        }
        if (!TextUtils.isEmpty(englishName)){
            tvTitleE.setText(englishName);
        }
        if (!TextUtils.isEmpty(englishNextName)){
            tvTitleE.setText(englishNextName);
        }
    }

    private void initToolBar(boolean fromParent){
        // fromParent is true only when the response carried no list at all, null rather than
        // empty. Below the first nested level (deep above 2) the title is then just the child's
        // names. With no child name, the top name gets a fixed suffix and its English name.
        // Otherwise the header text, such as "A-B", is followed by the child's English name.
        if (fromParent && deep > 2){
            sToolbar.setMainTitle(classifyNextName + " " + englishNextName);
        }else if(TextUtils.isEmpty(classifyNextName)){
            sToolbar.setMainTitle(classifyName + "产区 " + englishName);
        }else{
            sToolbar.setMainTitle(tvTitle.getText() + " " + englishNextName);
        }
    }

    private void getClassify(String classifyId) {
        // The classify id from the intent goes into the path. The response carries the child list
        // under classifys, plus url, summary, bannerImageUrl and title for the page and the share
        // dialog.
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/advertorial/classify/level/" + classifyId, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                List<HomeClassify> mData = JsonUtil.toBean(result, "classifys", new TypeToken<List<HomeClassify>>(){}.getType());
                url = JsonUtil.toString(result, "url");
                summary = JsonUtil.toString(result, "summary");
                bannerImageUrl = JsonUtil.toString(result, "bannerImageUrl");
                title = JsonUtil.toString(result, "title");
                String mUrl = "";
                // Adds client=android with the right separator: "page?id=3" becomes
                // "page?id=3&client=android" and "page" becomes "page?client=android". Only a '?'
                // after the first character counts as an existing query.
                if (url.indexOf('?') > 0){
                    mUrl = url + "&client=android";
                }else{
                    mUrl = url + "?client=android";
                }
                wvContent.loadUrl(mUrl);
                // A non-empty list takes the place of the old items. Otherwise the grid is set to
                // GONE, so it takes no room in the scroll view, and the adapter is emptied.
                if (mData != null && mData.size() > 0){
                    rv.setVisibility(View.VISIBLE);
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.addAll(mData);
                }else{
                    rv.setVisibility(View.GONE);
                    mAdapter.onDefault();
                    mAdapter.clear();
                    mAdapter.loadMoreEnd(false);
                }
                // Runs last, after initTitle has set tvTitle, because one branch reads that text.
                initToolBar(mData == null);
            }
        });
    }

    private void initWeb(){
        // JavaScript, DOM storage and database storage are enabled and the cache is bypassed. Zoom
        // works by gesture while the on-screen zoom buttons stay hidden.
        WebSettings webSettings = wvContent.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        //缓存模式
        //WebSettings.LOAD_DEFAULT:(默认)优先使用缓存(缓存有效,根据http协议头判断是否过期)，缓存不存在时，就从网络上获取
        //WebSettings.LOAD_CACHE_ELSE_NETWORK:优先使用缓存(即使过期也使用),缓存不存在时,就从网络上获取
        //WeSettings.LOAD_NO_CACHE：不使用缓存，只从网络上获取
        //WeSettings.LOAD_CACHE_ONLY: 只读取本地缓存,联网失败
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //开启DOM
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        //滚动条样式
        wvContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvContent.setWebViewClient(new WebViewClient() {

            /**
             * 根据路由判断加载哪个本地地址的js
             */
            private WebResourceResponse loadLocalFile(String requestUrl) {
                InputStream localCopy;
                try {
                    if (requestUrl.contains("jquery.min")) {
                        localCopy = getAssets().open("jquery.min.js");
                        return new WebResourceResponse("application/x-javascript", "utf-8", localCopy);
                    } else if (requestUrl.contains("vue.min")) {
                        localCopy = getAssets().open("vue.min.js");
                        return new WebResourceResponse("application/x-javascript", "utf-8", localCopy);
                    } else if (requestUrl.contains("eruda.min")) {
                        localCopy = getAssets().open("eruda.min.js");
                        return new WebResourceResponse("application/x-javascript", "utf-8", localCopy);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            /**
             * 将Url交给loadLocalFile处理
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String requestUrl) {
                // Both intercept overloads funnel into loadLocalFile; this one gets the URL as a
                // string, and the other gets it from a request whose URL may be null.
                WebResourceResponse response = loadLocalFile(requestUrl);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, requestUrl);
            }

            /**
             * 根据路由判断加载哪个本地地址的js
             * @param webView
             * @param webResourceRequest
             * @return
             */
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest){
                Uri url = webResourceRequest.getUrl();
                WebResourceResponse response = null;
                if (url != null) {
                    response = loadLocalFile(url.toString());
                    if (response != null){
                        return response;
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            /**
             * Links to pages off the shop's hosts open in the browser, out of reach of the NcApp bridge.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load pages on the shop's hosts itself. Any
                // other URL is handed to an ACTION_VIEW intent, and returning true stops the web
                // view from loading it.
                if (isShopPage(url)) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });

        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Only the shop's own pages get the location, and only for this page.
                callback.invoke(origin, isShopPage(origin), false);
            }
        });
        // Exposes this activity's JavascriptInterface methods to page script as the object NcApp,
        // so a page calls, for example, NcApp.navigateToAuthorPage(id).
        wvContent.addJavascriptInterface(this, "NcApp");
    }

    /**
     * Whether the page (a url or an origin) is on one of the shop's own hosts.
     */
    private static boolean isShopPage(String url) {
        // Only the host of the parsed url or origin is compared, so scheme, port and path play no
        // part.
        return OkHttpUtil.SHOP_HOSTS.contains(Uri.parse(url).getHost());
    }

    @Override
    protected void onDestroy() {
        if(wvContent!=null){
            wvContent.destroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Two columns, with 14dp of spacing converted to pixels for this screen's density.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 14), 2));
        mAdapter = new ProductAreaSelectAdapter();
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> params = new HashMap<>();
                // A child opens this same activity one level down. Its own id, name and English
                // name become classifyId, classifyNextName and englishNextName. The top
                // classifyName and iconText pass through unchanged, and deep carries this screen's
                // depth, to which the child adds one.
                params.put("classifyId", ((HomeClassify) (adapter.getItem(position))).classifyId + "");
                params.put("classifyName", classifyName);
                params.put("classifyNextName", ((HomeClassify) (adapter.getItem(position))).classifyName + "");
                params.put("englishNextName", ((HomeClassify) (adapter.getItem(position))).englishName + "");
                params.put("iconText", iconText);
                params.put("deep", deep + "");
                Common.gotoActivity(ProductAreaSelectActivity.this, ProductAreaSelectActivity.class, false , params);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_left2, R.id.iv_right})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_left2:
                // iv_left only closes this screen, stepping back one level; iv_left2 opens
                // MainFragmentManager through Common.gotoActivity.
                Common.gotoActivity(this, MainFragmentManager.class, false , null);
                break;
            case R.id.iv_right:
                // The dialog gets title twice, then the summary and the page url. The banner image
                // is passed only when bannerImageUrl is non-empty, and null otherwise.
                UMImage image = new UMImage(context, bannerImageUrl);
                ShareDialog dialog = new ShareDialog(context, title, title, summary, url,
                        !TextUtils.isEmpty(bannerImageUrl) ? image : null, umShareListener);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UM share API, so a share started from the dialog
        // can report back to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 文章评论详情
     * @param commentId
     * @param reply
     */
    @JavascriptInterface
    public void navigateToArticleCommentDetailReply(String commentId, String reply, String title) {
        // Called from page script through NcApp; the three strings go to the reply screen as
        // extras under the same names.
        Intent intent = new Intent(context, TweetDetailReplyActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("reply", reply);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 跳转到用户详情页
     *
     * @param authorId 用户id
     */
    @JavascriptInterface
    public void navigateToAuthorPage(String authorId) {
        Intent intent = new Intent(context, TweetAuthorPageActivity.class);
        intent.putExtra("authorId", authorId);
        startActivity(intent);
    }

    /**
     * 跳转链接
     *
     * @param link
     */
    @JavascriptInterface
    public void navigateToimageLink(String from, final String link) {
        // Navigation is left entirely to HomeLoadDataHelper.doClick, which gets this activity's
        // context.
        HomeLoadDataHelper.doClick(context, from, link);
    }

    @JavascriptInterface
    public String getMemberToken() {
        return application.getToken();
    }

    @JavascriptInterface
    public void navigateToGoodsDetail(int commonId) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        // commonId is stored as an int extra, so the detail screen has to read it as an int.
        intent.putExtra("commonId", commonId);
        startActivity(intent);
    }

    @JavascriptInterface
    public void navigateToLogin() {
        ShopHelper.isLogin(context);
    }

    /**
     * Of the share callbacks, only onError does anything: it logs the throwable's message when one
     * is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t != null){
                LogHelper.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
