/*
 * A FrameLayout that wraps a RecyclerView in a pull-to-refresh layout and switches between the
 * list, progress, empty and error panels of one inflated layout. The constructors that take attrs
 * read them before building views, because initView and initRecyclerView use those fields. A
 * scroll listener asks a BaseQuickAdapter to load more when scrolling stops near the bottom. Once
 * RecScrollListener has been called, the same listener also reports hide and show of a floating
 * control, based on scroll distance. Each show method hides every panel first, then shows one.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class MyRecyclerView extends FrameLayout {
    /**
     * Accumulated pixels that trigger a hide; a show needs more than twice this, i.e. beyond -20,
     * in the other direction.
     */
    private static final int THRESHOLD = 10;
    protected int mPadding;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected int mScrollbarStyle;
    protected int mScrollbar;
    protected boolean mClipToPadding;
    protected SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    protected RecyclerView mRecycler;
    protected net.selrozo.b2b2c.android.widget.recyclerView.swipe.SwipeRefreshLayout mSwipeLayout;
    protected ViewGroup mProgressView;
    protected ViewGroup mEmptyView;
    protected ViewGroup mErrorView;
    private int mProgressId;
    private int mErrorId;
    private int mEmptyId;
    private TextView tvEmptyTitle;
    private Drawable mEmptyIcon;
    private String mEmptyTitle;
    private TextView tvEmptyButton;
    private String mEmptyButtonText;
    private ImageView ivEmptyImg;
    private RecyclerView.Adapter mAdapter;
    /**
     * Extra pixels below the list's padded bottom edge that still count as reaching the end in the
     * load-more check.
     */
    private int mBottomOffsetFaultTolerance = 50;
    /**
     * Sum of dy in the direction that would flip visible; reset to 0 on every hide or show.
     */
    private int distance = 0;
    /**
     * Last state reported to fcbStateListener; it starts true, so the first report can only be a
     * hide.
     */
    private boolean visible = true;
    /**
     * Set only by RecScrollListener; while false, onScrolled skips all hide and show logic, so
     * fcbStateListener is not touched.
     */
    private boolean isScroll = false;
    private BtStateListener fcbStateListener;

    /**
     * This constructor skips initAttrs, so the fields keep Java defaults. mPadding is then 0
     * rather than -1, so padding becomes 0 on all sides, scroll bar style 0 is applied, and
     * mScrollbar 0 turns off the vertical scroll bar.
     */
    public MyRecyclerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    /**
     * The -1 defaults mark mPadding, mScrollbarStyle and mScrollbar as unset, and the 0 layout ids
     * mean no custom progress, empty or error content. The finally block recycles the TypedArray
     * even if a read throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.EasyRecyclerView);
        try {
            mClipToPadding = a.getBoolean(
                    R.styleable.EasyRecyclerView_recyclerClipToPadding, false);
            mPadding = (int) a.getDimension(
                    R.styleable.EasyRecyclerView_recyclerPadding, -1.0f);
            mPaddingTop = (int) a.getDimension(
                    R.styleable.EasyRecyclerView_recyclerPaddingTop, 0.0f);
            mPaddingBottom = (int) a.getDimension(
                    R.styleable.EasyRecyclerView_recyclerPaddingBottom, 0.0f);
            mPaddingLeft = (int) a.getDimension(
                    R.styleable.EasyRecyclerView_recyclerPaddingLeft, 0.0f);
            mPaddingRight = (int) a.getDimension(
                    R.styleable.EasyRecyclerView_recyclerPaddingRight, 0.0f);
            mScrollbarStyle = a.getInteger(
                    R.styleable.EasyRecyclerView_scrollbarStyle, -1);
            mScrollbar = a
                    .getInteger(R.styleable.EasyRecyclerView_scrollbars, -1);
            mEmptyId = a
                    .getResourceId(R.styleable.EasyRecyclerView_layout_empty, 0);
            mProgressId = a
                    .getResourceId(R.styleable.EasyRecyclerView_layout_progress, 0);
            mErrorId = a
                    .getResourceId(R.styleable.EasyRecyclerView_layout_error, 0);

            mEmptyIcon = a
                    .getDrawable(R.styleable.EasyRecyclerView_layout_empty_icon);
            mEmptyTitle = a
                    .getString(R.styleable.EasyRecyclerView_layout_empty_title);
            mEmptyButtonText = a
                    .getString(R.styleable.EasyRecyclerView_layout_empty_button);
        } finally {
            a.recycle();
        }
    }

    private void initView() {
        // In the layout editor nothing is inflated, so the panels and mRecycler stay null there.
        if (!isInEditMode()) {
            //获取布局
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_myrecyclerview, this);
            //初始化刷新控件
            mSwipeLayout = (net.selrozo.b2b2c.android.widget.recyclerView.swipe.SwipeRefreshLayout) view
                    .findViewById(R.id.ptr_layout);
            // Pull-to-refresh stays off until setRefreshListener turns it on.
            mSwipeLayout.setEnabled(false);
            mProgressView = (ViewGroup) view.findViewById(R.id.progress);
            if (mProgressId != 0)
                LayoutInflater.from(getContext()).inflate(mProgressId, mProgressView);
            //初始化空视图
            mEmptyView = (ViewGroup) view.findViewById(R.id.empty);
            if (mEmptyId != 0) {
                // With a root given, inflate returns mEmptyView itself, so the lookups below
                // search the whole empty panel. The image and title views are used without a null
                // check when their attributes are set, so the layout must contain them in that
                // case.
                View emptyview = LayoutInflater.from(getContext()).inflate(mEmptyId, mEmptyView);
                ivEmptyImg = (ImageView) emptyview.findViewById(R.id.ivEmptyImg);
                tvEmptyTitle = (TextView) emptyview.findViewById(R.id.tvEmptyTilte);
                tvEmptyButton = (TextView) emptyview.findViewById(R.id.tvEmptyButton);
                Group emptyGroup = (Group) emptyview.findViewById(R.id.groupEmpty);
                if (emptyGroup != null) {
                    emptyGroup.setVisibility(View.VISIBLE);
                }
                if (mEmptyIcon != null) {
                    ivEmptyImg.setImageDrawable(mEmptyIcon);
                }
                if (!TextUtils.isEmpty(mEmptyTitle)) {
                    tvEmptyTitle.setText(mEmptyTitle);
                }
                if (!TextUtils.isEmpty(mEmptyButtonText)) {
                    tvEmptyButton.setText(mEmptyButtonText);
                }

            }
            //初始化错误视图
            mErrorView = (ViewGroup) view.findViewById(R.id.error);
            if (mErrorId != 0) LayoutInflater.from(getContext()).inflate(mErrorId, mErrorView);
            //初始化recyclerview
            initRecyclerView(view);
        }
    }

    protected void initRecyclerView(View view) {
        mRecycler = (RecyclerView) view.findViewById(R.id.rv_list);
        if (mRecycler != null) {
            // Nested scrolling is turned off so the list scrolls itself and its scroll events
            // reach the listener below.
            mRecycler.setHasFixedSize(true);
            mRecycler.setClipToPadding(mClipToPadding);
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //判断是否开启自动加载
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE && mAdapter instanceof BaseQuickAdapter
                            && ((BaseQuickAdapter) mAdapter).isNextLoadMoreEnable())) {
                        int childCount = recyclerView.getChildCount();
                        View lastChildView = recyclerView.getChildAt(childCount - 1);
                        View firstChildView = recyclerView.getChildAt(0);
                        // Both children are null when the list is empty, because getChildAt(-1)
                        // returns null. With any child present both exist, so checking the first
                        // is enough.
                        if (firstChildView != null) {
                            int firstItemTop = firstChildView.getTop();
                            int lastItemBottom = lastChildView.getBottom();
                            int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom() + mBottomOffsetFaultTolerance;
                            int recyclerTop = recyclerView.getPaddingTop();
                            // The list must be scrolled off its top and the last child must end
                            // within the padded bottom plus 50. For example, height 1000 with no
                            // bottom padding gives a limit of 1050, so a last bottom of 1030 with
                            // a first top of -40 triggers onLoadMore. A list too short to scroll
                            // never triggers it.
                            if (lastItemBottom <= recyclerBottom && firstItemTop < recyclerTop) {
                                ((BaseQuickAdapter) mAdapter).onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The threshold is checked before this call's dy is added. So with visible
                    // true and steps of 6, distance reaches 12 on the second call, and the hide is
                    // reported on the third.
                    if (isScroll) {
                        // 隐藏、显示FCB
                        if (distance > THRESHOLD && visible) {
                            visible = false;
                            fcbStateListener.onHide();
                            distance = 0;
                        } else if (distance < -THRESHOLD * 2 && visible == false) {
                            visible = true;
                            fcbStateListener.onShow();
                            distance = 0;
                        }

                        // && binds before ||, so only movement toward flipping the state is added.
                        // Scrolling back the other way never reduces distance.
                        if (visible && dy > 0 || (!visible && dy < 0)) {
                            distance += dy;
                        }

                        if (recyclerView.getChildAt(0) != null) {
                            int firstTop = recyclerView.getChildAt(0).getTop() + 150;
                            int paddingTop = recyclerView.getPaddingTop();
                            // Matches when the first child sits exactly 150 px above the top
                            // padding. Then onHide is reported even if visible was already false.
                            if (firstTop == paddingTop) {
                                visible = false;
                                fcbStateListener.onHide();
                                distance = 0;
                            }
                        }
                    }
                }
            });
            // The uniform padding attribute wins; the four side attributes are used only when it
            // was left at -1.
            if (mPadding != -1.0f) {
                mRecycler.setPadding(mPadding, mPadding, mPadding, mPadding);
            } else {
                mRecycler.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight,
                        mPaddingBottom);
            }

            if (mScrollbarStyle != -1) {
                mRecycler.setScrollBarStyle(mScrollbarStyle);
            }

            // Values 0, 1 and 2 turn off the vertical, horizontal or both scroll bars. These calls
            // act on this FrameLayout, not on mRecycler.
            switch (mScrollbar) {
                case 0:
                    setVerticalScrollBarEnabled(false);
                    break;
                case 1:
                    setHorizontalScrollBarEnabled(false);
                    break;
                case 2:
                    setVerticalScrollBarEnabled(false);
                    setHorizontalScrollBarEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecycler.setAdapter(mAdapter);

        // The observer gets this view, so later data changes can switch panels.
        adapter.registerAdapterDataObserver(new EasyDataObserver(this));
        if (adapter instanceof BaseQuickAdapter) {
            // For a BaseQuickAdapter, its getCount decides emptiness instead of getItemCount. An
            // empty adapter starts on the progress panel.
            if (((BaseQuickAdapter) adapter).getCount() == 0)
                showProgress();
            else
                showRecycler();
        } else {
            if (adapter.getItemCount() == 0)
                showProgress();
            else
                showRecycler();
        }
    }

    public void showProgress() {
        // With no progress layout inflated, the list is shown instead of a blank panel.
        if (mProgressView.getChildCount() > 0) {
            hideAll();
            mProgressView.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showRecycler() {
        hideAll();
        mRecycler.setVisibility(View.VISIBLE);
    }

    public void showError() {
        hideAll();
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void setRefreshingClose() {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Does nothing when mRecycler is null, so in the layout editor or without rv_list no panel
     * changes.
     */
    private void hideAll() {
        if (mRecycler != null) {

            mEmptyView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
            // The list becomes INVISIBLE rather than GONE, so it keeps its measured space while
            // another panel covers it. Any running refresh spinner is also stopped.
            mSwipeLayout.setRefreshing(false);

            mRecycler.setVisibility(View.INVISIBLE);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setHasFixedSize(boolean b) {
        mRecycler.setHasFixedSize(b);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration item) {
        mRecycler.addItemDecoration(item);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Enabling the layout here is what allows pulling; the listener is also kept in
        // mRefreshListener.
        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setOnRefreshListener(listener);
        mRefreshListener = listener;
    }

    public void setmErrorViewListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    public void setmEmptyViewListener(OnClickListener listener) {
        // The button exists only when a custom empty layout with tvEmptyButton was inflated;
        // otherwise the listener is dropped.
        if (tvEmptyButton != null) {
            tvEmptyButton.setOnClickListener(listener);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void showEmpty() {
        // Falls back to the list, like showProgress, when no empty layout was inflated.
        if (mEmptyView.getChildCount() > 0) {
            hideAll();
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }


    /**
     * The layout manager set on the list.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public BaseViewHolder findViewHolderForLayoutPosition(int position) {
        return (BaseViewHolder) mRecycler.findViewHolderForLayoutPosition(position);
    }

    public View getRecycler() {
        return mRecycler;
    }

    public void closeAnimator() {
        // A change duration of 0 makes item change animations finish instantly.
        mRecycler.getItemAnimator().setChangeDuration(0);
    }

    /**
     * The listener is called without null checks once isScroll is true, so pass a non-null one;
     * there is no way to turn the reporting off again.
     */
    public void RecScrollListener(BtStateListener hideScrollListener) {
        isScroll = true;
        fcbStateListener = hideScrollListener;
    }

    /**
     * 滚动到 recycleview 顶部
     */
    public void setToTop() {
        mRecycler.scrollToPosition(0);
    }

    public boolean isComputingLayout() {
        return mRecycler.isComputingLayout();
    }

    public int getItemDecorationCount() {
        return mRecycler.getItemDecorationCount();
    }

    /**
     * Does nothing when the empty layout lacks the title view, or when there is no empty layout at
     * all.
     */
    public void setEmptyTitle(String title) {
        if (tvEmptyTitle != null) {
            tvEmptyTitle.setText(title);
        }
    }

    public void setEmptyIcon(Drawable icon) {
        if (ivEmptyImg != null) {
            ivEmptyImg.setImageDrawable(icon);
        }
    }

    public interface BtStateListener {
        void onHide();

        void onShow();
    }
}
