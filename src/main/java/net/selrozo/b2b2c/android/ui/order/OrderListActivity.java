/*
 * Shows the member's orders page by page for the selected state tab. refresh resets page to 1, and
 * requestData asks for the current page. The reply clears the list on page 1, adds the rows, moves
 * page on and stops paging when the server reports no more. Tab changes, pull-to-refresh and
 * Integer 1 events all go through refresh, while the load-more footer calls requestData for the
 * next page. Replies for a state that is no longer selected are dropped. A failure shows the error
 * view on page 1, or the footer's failed state on later pages.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.OrderListNewAdapter;
import net.selrozo.b2b2c.android.bean.OrdersPayVo;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * The member's orders, paged, one tab per state. STATE picks the first tab: "" all, "new" unpaid,
 * "pay" to ship, "send" to receive, "noeval" to review. The list reloads when an order action
 * posts the Integer 1.
 */
public class OrderListActivity extends OrderBaseActivity {

    public static final String STATE = "STATE";
    /**
     * Index i of STATES matches tab i and TABS[i], so the two arrays must keep the same length and
     * order.
     */
    static final String[] STATES = {"", "new", "pay", "send", "noeval"};
    private static final int[] TABS = {R.string.order_state_all, R.string.order_state_new, R.string.order_state_pay,
            R.string.order_state_send, R.string.order_state_noeval};

    private MyRecyclerView rv;
    private OrderListNewAdapter mAdapter;
    private String state;
    /**
     * Next page to ask for. It counts from 1 and moves on only when a reply brings rows.
     */
    private int page = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_list_title));
        state = getIntent().getStringExtra(STATE);
        // A missing extra opens the "all" tab.
        if (state == null) {
            state = "";
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < STATES.length; i++) {
            // The tab whose state equals the extra is added already selected.
            tabLayout.addTab(tabLayout.newTab().setText(TABS[i]), STATES[i].equals(state));
        }
        // The listener is added after the tabs, so selecting the starting tab does not load
        // anything; the refresh at the end of onCreate does.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes STATES, e.g. tab 2 gives "pay".
                state = STATES[tab.getPosition()];
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        rv = (MyRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderListNewAdapter(application);
        mAdapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        mAdapter.bindToRecyclerView(rv);
        // The footer asks for the page held in page, which the last reply has already moved on.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
        rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    /** Posted by the order actions (cancel, receive, delete, refund...) once the server took them. */
    public void onEventMainThread(Integer flag) {
        if (flag == 1) {
            refresh();
        }
    }

    private void refresh() {
        // Going back to page 1 makes the reply clear the list before adding rows.
        page = 1;
        requestData();
    }

    private void requestData() {
        HashMap<String, String> params = params("ordersState", state, "page", "" + page);
        // Keeps the state that was sent, so the reply can tell whether the tab has changed since.
        final String requestState = state;
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/orders/list", new Reply() {
            @Override
            public void response(String data) {
                // A reply for a tab that is no longer selected is dropped, e.g. a slow "new" list
                // that arrives after the member switched to "pay".
                if (!requestState.equals(state)) {
                    return;
                }
                List<OrdersPayVo> list = JsonUtil.toBean(data, "ordersPayVoList", new TypeToken<List<OrdersPayVo>>() {
                }.getType());
                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", PageEntity.class);
                // The spinner and the footer are reset on every reply, whatever it holds.
                rv.setRefreshingClose();
                mAdapter.onDefault();
                // page still holds the page requested here, since it only moves on below.
                if (page == 1) {
                    mAdapter.clear();
                }
                if (list != null && list.size() > 0) {
                    // Only a non-empty page moves the count on. For example, a page 1 with rows
                    // makes the next load ask for page 2, while an empty page leaves page
                    // unchanged.
                    page++;
                    mAdapter.addAll(list);
                }
                // A missing pageEntity counts as the last page, so the footer stops asking.
                if (pageEntity == null || !pageEntity.isHasMore()) {
                    mAdapter.hasMore(false);
                    mAdapter.loadMoreEnd(false);
                }
                // The empty view depends on all the rows held, not just this page.
                if (mAdapter.getCount() == 0) {
                    rv.showEmpty();
                } else {
                    rv.showRecycler();
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                showFailure();
            }

            @Override
            public void error(Call call, Exception e, int id) {
                // Network errors take the same path as refusals from the server.
                super.error(call, e, id);
                showFailure();
            }
        }, params);
    }

    private void showFailure() {
        rv.setRefreshingClose();
        // On page 1 there is nothing to keep, so the whole list shows the error. Later pages keep
        // their rows and let the footer show the failure.
        if (page == 1) {
            rv.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
