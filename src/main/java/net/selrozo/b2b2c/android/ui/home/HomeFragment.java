/*
 * Runs the home tab: a banner carousel, a paged article list, a hot search keyword and a set of
 * entry tiles that open search screens. onCreateView binds the views and sets the status-bar
 * spacer height. onViewCreated wires the list and banner, then fires three async requests. The
 * article requests share one page counter with pull-to-refresh, scroll-to-bottom, the error-view
 * retry and onHiddenChanged; each resets it to 1 or asks for it as it stands. Callbacks that touch
 * views check for nulls left by ButterKnife.unbind, because answers can arrive after
 * onDestroyView.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.NormalHomeListAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.Article;
import net.selrozo.b2b2c.android.bean.BannerRes;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.shop.SpecializedSelectActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.util.MyNextScroll;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SimpleItemDecoration;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.rv)
    MyRecyclerView rv;
    /**
     * The same list instance is handed to the adapter, so clearing and appending here changes what
     * the adapter shows.
     */
    private List<Article> articleList;
    private NormalHomeListAdapter adapter;
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.vStatusHight)
    View vStatusHight;
    /**
     * 是否还有下一页标识 true：有 false：没有
     */
    private boolean hasMore;
    /**
     * Both stay empty until the hot-keyword answer arrives, and are passed as extras to the search
     * screen.
     */
    private String keyWord="";
    private String showWord="";
    /**
     * The next page to request: reset to 1 for a full reload and raised by one only after a
     * non-empty page is appended.
     */
    private int page=1;
    @Bind(R.id.sl)
    MyNextScroll sl;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.ImageViewSquare5)
    ImageView ImageViewSquare5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_view, container, false);
        ButterKnife.bind(this, view);
        // Needs the spacer field, so it must run after ButterKnife.bind.
        setSatusHight();
        initView();
        return view;
    }

    private void setSatusHight() {
        // Looks up the platform's status bar height by resource name, so the spacer pushes content
        // below the status bar on any device.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        // The params type must match the spacer's parent, which is a ConstraintLayout; only the
        // height is derived.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(resourceId));
        vStatusHight.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list adapter and banner loader are set up before any request, so answers find
        // articleList and the adapter in place.
        initRecyclerView();
        initBanner();
        //初始化banner
       getBanner();
       //获取推文
        page=1;
        getArticle();
        loadIndex();
    }

    private void initBanner() {
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is taken to be a BannerRes; the placeholder shows until the rounded
                // image loads.
                Glide.with(getActivity()).load(((BannerRes)model).getXBannerUrl()).bitmapTransform(new GlideRoundTransform(getActivity())).placeholder(R.drawable.home_banner_default).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Where a tap leads depends only on the item's type and data fields.
                HomeLoadDataHelper.doClick(context, ((BannerRes) model).type, ((BannerRes) model).data);
            }
        });
    }

    private void initView() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, a pull does nothing; when online, the banner and the first page of
                // articles are reloaded together.
                if (application.checkConnection()) {
                    getBanner();
                    page=1;
                    getArticle();
                }
            }
        });
        xrefreshview.setOnScrollToTopLintener(new XRefreshView.OnScrollTopOrButtomListener() {
            @Override
            public void onScrollTopOrButtomListener(boolean isTop, boolean isButtom) {
            }
        });
        xrefreshview.setMoveForHorizontal(true);
        Glide.with(getActivity()).load(R.drawable.home_5).into(ImageViewSquare5);
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/advertorial/rotation/list/index", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A null result, or an answer after the view is gone, leaves the banner as it is.
                // An empty list is still passed to the banner.
                List<BannerRes> rotations = JsonUtil.toBean(data, "rotations", new TypeToken<List<BannerRes>>() {
                }.getType());
                if (rotations != null && banner != null) {
                    if (rotations.size() > 0) {
                        banner.setBannerData(rotations);
                    } else {
                        banner.setBannerData(rotations);
                    }
                }
            }
        }, params);
    }

    private void initRecyclerView() {
        // Paging is driven by the outer scroll view reaching its bottom, not by the list, and
        // stops once hasMore is false.
        sl.setOnScrollListener(new MyNextScroll.OnScrollListener() {
            @Override
            public void onScrollBottom() {
                if (hasMore) {
                    loadMore();
                }
            }
        });
        // With vertical scrolling off, the list lays out all items inside the outer scroll view,
        // which does the scrolling and fires the bottom event.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //如果你不需要rv上下滑动的时候就设为false
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        // Adds a divider between items using a drawable shape and a 20dp size converted to pixels.
        rv.addItemDecoration(new SimpleItemDecoration(getActivity(), R.drawable.shape_simple_decoration, DensityUtil.dip2px(getActivity(), 20), false));
        articleList = new ArrayList<>();
        adapter = new NormalHomeListAdapter(getActivity(), articleList);
        rv.setAdapter(adapter);
        //添加错误点击事件
        rv.setmErrorViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClickShow();
            }
        });

    }

    /**
     * 错误视图点击重试按钮
     */
    private void errorClickShow() {
        // Shows the spinner in place of the error view and restarts from page 1, which clears the
        // list when the answer arrives.
        rv.showProgress();
        page=1;
        getArticle();
    }

    /**
     * 上拉加载更多加载
     */
    private void loadMore() {
        // Uses page as it stands, which the last successful answer already advanced: after page 1
        // loads, page is 2 and this asks for page 2.
        getArticle();
    }

    /**
     * 获取正式的数据
     */
    private void getArticle() {
        // Captured so the answer can be matched to the current counter. Example: a bottom scroll
        // asks for page 2, then a refresh sets page to 1; the page-2 answer sees 2 != 1 and is
        // dropped.
        final int requestedPage = page;
        Map<String, String> params = new HashMap<>();
        // The keyword is always sent empty, so the list is never filtered here.
        params.put("keyword", "");
        params.put("page", "" + page);
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/advertorial/article/list/new", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Views are null once unbind in onDestroyView has run: a late answer is left, and so
                // is a page answered after page moved on (a reload, or the same page asked twice).
                if (xrefreshview == null || rv == null || requestedPage != page) {
                    return;
                }
                // Any accepted answer ends the pull-to-refresh spinner, whether or not it has
                // items.
                xrefreshview.stopRefresh();
                List<Article> list = JsonUtil.toBean(data, "advertorialArticleList", new TypeToken<List<Article>>() {
                }.getType());
                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                // Example: page is 1 and ten articles arrive, so the list is cleared, page becomes
                // 2 and the list holds ten items.
                if (list != null && list.size() > 0) {
                    //获取成功
                    if (page == 1) {
                        articleList.clear();
                    }
                    page++;
                    articleList.addAll(list);
                    adapter.setData(articleList);
                    adapter.notifyDataSetChanged();
                    if (pageEntity != null) {
                        hasMore = pageEntity.isHasMore();
                    }
                } else {
                    //数据为空
                    rv.showEmpty();
                }

            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                if (xrefreshview != null && rv != null) {
                    xrefreshview.stopRefresh();
                    // Only a failed first page shows the error view; a failed later page leaves
                    // the list and page as they were, so the next bottom scroll asks for the same
                    // page again.
                    if (page == 1) {
                        rv.showError();
                    }
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                if (xrefreshview != null && rv != null) {
                    xrefreshview.stopRefresh();
                    if (page == 1) {
                        rv.showError();
                    }
                }
            }
        }, params);
    }

    /**
     * 加载首页图片上的关键词
     */
    private void loadIndex() {
        getKeyWords();
    }

    private void getKeyWords() {
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/search/hot/keyword", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Only fields are written here, so no view check is needed; a missing key leaves
                // whatever JsonUtil.toString returns.
                showWord = JsonUtil.toString(data, "keywordName");
                keyWord = JsonUtil.toString(data, "keywordValue");
            }
        });
    }

    @OnClick({R.id.ImageViewSquare5,R.id.clSearch,R.id.ImageViewSquare1,R.id.ImageViewSquare2,R.id.ImageViewSquare3,R.id.ImageViewSquare4,R.id.clSelect})
    public void search(View view) {
        // Every id in the annotation also has a listener from the view binder, and each case opens
        // a different screen.
        switch (view.getId()) {
            case R.id.ImageViewSquare1:
                startActivity(new Intent(getActivity(), ProductAreaSearchActivity.class));
                break;

            case R.id.ImageViewSquare2:
                startActivity(new Intent(getActivity(), GrapeSearchActivity.class));
                break;

            case R.id.ImageViewSquare3:
                startActivity(new Intent(getActivity(), DishSearchActivity.class));
                break;

            case R.id.ImageViewSquare4:
                startActivity(new Intent(getActivity(), TasteDrinkActivity.class));
                break;

            case R.id.ImageViewSquare5:
                // Opens the screen with an empty parameter map.
                HashMap<String,String> params=new HashMap<>();
                Common.gotoActivity(getActivity(), SpecializedSelectActivity.class,false,params);
                break;

            case R.id.clSearch:
                Intent i = new Intent(getActivity(), SearchGoodActivity.class);
                // Carries the hot keyword if it has arrived, otherwise the empty strings set at
                // field creation.
                i.putExtra("keyword", keyWord);
                i.putExtra("showWord", showWord);
                i.putExtra("searchType",0);
                startActivity(i);
                break;
            case R.id.clSelect:
                Intent intent = new Intent(getActivity(), SpecializedSelectActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Autoplay is stopped before unbind, because after unbind the banner field is null and
        // cannot be reached.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        // Nulls the bound fields; pending callbacks rely on these nulls to skip work.
        ButterKnife.unbind(this);
    }

    /**
     * 切换到该界面时判断网络并刷新数据，否则停止轮播
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown and online: reload the banner and page 1. Hidden or offline: only stop autoplay;
        // nothing here restarts it.
        if (!hidden && application.checkConnection()) {
            getBanner();
            page = 1;
            getArticle();
        } else {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }

    }


}
