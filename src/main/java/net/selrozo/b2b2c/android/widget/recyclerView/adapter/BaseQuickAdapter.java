/*
 * Turns a list of T into RecyclerView rows in three bands: data rows at positions 0 to size-1,
 * then at most one footer row holding every footer view, then at most one load-more row. Every
 * change to paging state follows one pattern: read the old load-more row count, change fields,
 * then call notifyLoadMoreRow to insert, remove or rebind that single row. Rows are created by
 * view type. Binding hands data rows to the subclass's convert and the load-more row to
 * LoadMoreView.convert.
 */
package net.selrozo.b2b2c.android.widget.recyclerView.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.LoadMoreView;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

/**
 * RecyclerView adapter over a list of T: subclasses bind one row in convert. After the data rows
 * come an optional footer row (addFooterView) and, once a RequestLoadMoreListener and a
 * LoadMoreView are set, the load-more row. MyRecyclerView asks for the next page through
 * isNextLoadMoreEnable/onLoadMore; the caller answers with onDefault, hasMore, loadMoreEnd or
 * loadMoreFail.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * These are the view types of the two extra rows. Data rows use getDefItemViewType, which
     * returns 0 by default as RecyclerView.Adapter does, so a subclass returning its own types
     * must not reuse these two values.
     */
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected int mLayoutResId;
    /**
     * This list is never null, because the constructor replaces null with an empty list. clear and
     * addAll change it in place, so a list passed to the constructor is the same object the caller
     * holds.
     */
    protected List<T> mData;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView;
    /** false once the caller says there is no further page (hasMore(false), loadMoreEnd). */
    private boolean mNextLoadEnable = true;

    /**
     * Created on the first addFooterView and reused as the single footer row; its children are the
     * footer views.
     */
    private LinearLayout mFooterLayout;
    private boolean footerViewAsFlow = false;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A layout id of 0 leaves mLayoutResId at 0. A subclass built with the list-only
        // constructor must therefore set the field or override onCreateDefViewHolder before any
        // rows are made.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** Sets this adapter on the list of the given MyRecyclerView. */
    public void bindToRecyclerView(MyRecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        // The adapter keeps the inner RecyclerView while setAdapter goes to the wrapper.
        // onAttachedToRecyclerView later stores whichever RecyclerView the adapter is actually
        // attached to.
        mRecyclerView = (RecyclerView) recyclerView.getRecycler();
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    // ---------------------------------------------------------------- data

    /** The row at a data position, or null outside the data. */
    public T getItem(int position) {
        // Positions of the footer or load-more row give null here instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Number of data rows, footer and load-more rows left out. */
    public int getCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Notifies even for null. The full refresh also covers a load-more row that appears
        // because the list was empty before.
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- listeners

    /** Rows made after this call answer taps: set it before the list is first laid out. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        // The old count is read before the field changes, so notifyLoadMoreRow can tell whether
        // the row appears, vanishes or only changes.
        int old = getLoadMoreViewCount();
        mRequestLoadMoreListener = requestLoadMoreListener;
        notifyLoadMoreRow(old);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        int old = getLoadMoreViewCount();
        mLoadMoreView = loadMoreView;
        notifyLoadMoreRow(old);
    }

    /** Back to the idle state with paging open: the next scroll to the end asks for a page. */
    public void onDefault() {
        int old = getLoadMoreViewCount();
        // This also undoes a loadMoreEnd. With mNextLoadEnable true and the status back to
        // STATUS_DEFAULT, the end view goes and paging starts again.
        mNextLoadEnable = true;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyLoadMoreRow(old);
    }

    /** Whether a further page may be asked for. */
    public void hasMore(boolean hasMore) {
        int old = getLoadMoreViewCount();
        // Unlike loadMoreEnd, this leaves the status alone, so a row shown as loading stays
        // loading. false removes the row only if the end-gone flag was already set.
        mNextLoadEnable = hasMore;
        notifyLoadMoreRow(old);
    }

    /** No further page: shows the end view (or no load-more row at all when gone is true). */
    public void loadMoreEnd(boolean gone) {
        int old = getLoadMoreViewCount();
        // Both fields change before the notice. loadMoreEnd(true) therefore counts 0 and the row
        // is removed, while loadMoreEnd(false) keeps the row and redraws it as the end view.
        mNextLoadEnable = false;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreEndGone(gone);
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        }
        notifyLoadMoreRow(old);
    }

    /** The page failed: shows the fail view; tapping it asks for the page again. */
    public void loadMoreFail() {
        int old = getLoadMoreViewCount();
        // mNextLoadEnable stays as it was. Since isNextLoadMoreEnable needs STATUS_DEFAULT, no
        // page is asked for again until the fail row is tapped or onDefault runs.
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        }
        notifyLoadMoreRow(old);
    }

    /** True when a listener waits, paging is open and no page is being loaded or has failed. */
    public boolean isNextLoadMoreEnable() {
        // Requiring STATUS_DEFAULT stops repeated scroll events from asking twice, because
        // onLoadMore moves the status to STATUS_LOADING before calling the listener.
        return mRequestLoadMoreListener != null && mLoadMoreView != null && mNextLoadEnable
                && mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT;
    }

    /** Shows the loading view and asks the listener for the next page. */
    public void onLoadMore() {
        if (!isNextLoadMoreEnable()) {
            return;
        }
        int old = getLoadMoreViewCount();
        // The status is set and the row redrawn before the listener runs. A listener that answers
        // at once with hasMore or loadMoreEnd therefore finds the loading state to replace.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        notifyLoadMoreRow(old);
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    public int getLoadMoreViewCount() {
        // An empty list gets no load-more row, so a first page with nothing in it shows neither a
        // loading row nor an end row.
        if (mRequestLoadMoreListener == null || mLoadMoreView == null || mData.isEmpty()) {
            return 0;
        }
        // Example: after loadMoreEnd(true), mNextLoadEnable is false and the end-gone flag is
        // true, so the count drops from 1 to 0.
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private void notifyLoadMoreRow(int oldCount) {
        // The row comes after the data and the footer. With 10 data rows and a footer it is at
        // position 11; without a footer it is at 10.
        int position = mData.size() + getFooterLayoutCount();
        int count = getLoadMoreViewCount();
        // The old and new counts pick the notice: 1 to 1 rebinds the row, 1 to 0 removes it, 0 to
        // 1 inserts it, and 0 to 0 sends nothing.
        if (oldCount == 1 && count == 1) {
            notifyItemChanged(position);
        } else if (oldCount == 1) {
            notifyItemRemoved(position);
        } else if (count == 1) {
            notifyItemInserted(position);
        }
    }

    // ---------------------------------------------------------------- footer

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // Only the first footer adds a row, at position mData.size(). Later footers grow the
        // existing row without a notice.
        boolean added = mFooterLayout.getChildCount() == 0;
        mFooterLayout.addView(footer);
        if (added) {
            notifyItemInserted(mData.size());
        }
    }

    /** true lets the footer row take one column like a data row in a staggered grid. */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        this.footerViewAsFlow = footerViewAsFlow;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** true when a footer view is not GONE: the list then has something to show without data rows. */
    public boolean isFooterShown() {
        for (int i = 0; mFooterLayout != null && i < mFooterLayout.getChildCount(); i++) {
            if (mFooterLayout.getChildAt(i).getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // Example: 10 data rows, a footer and an open load-more row give 12.
        return mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        // A position past the data is the footer when one exists at mData.size(), and otherwise
        // the load-more row. getItemCount keeps any larger position out.
        if (position == mData.size() && getFooterLayoutCount() == 1) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(getItemView(mLoadMoreView.getLayoutId(), parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only acts on a failed row. The status goes back to STATUS_DEFAULT
                    // first, because onLoadMore refuses any other status.
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        onLoadMore();
                    }
                }
            });
        } else if (viewType == FOOTER_VIEW) {
            // A View can have only one parent, and the same mFooterLayout backs every footer
            // holder. It is therefore detached from any previous row before a new holder wraps it.
            ViewGroup oldParent = (ViewGroup) mFooterLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mFooterLayout);
            }
            RecyclerView.LayoutManager manager = parent instanceof RecyclerView
                    ? ((RecyclerView) parent).getLayoutManager() : null;
            // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also gets the
            // full-height, content-wide footer. Every other manager gets a full-width footer.
            boolean horizontal = manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
            mFooterLayout.setLayoutParams(horizontal
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(mFooterLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            if (mOnItemClickListener != null) {
                final K rowHolder = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because the holder is reused for other
                        // rows. NO_POSITION means the row is being removed, and the tap is
                        // dropped.
                        int position = rowHolder.getLayoutPosition();
                        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
            }
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The object is always a plain BaseViewHolder and the cast is unchecked. A subclass whose
        // K is a subtype of BaseViewHolder must override this method.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case FOOTER_VIEW:
                break;
            default:
                // Data rows only reach this branch with a position below mData.size(), so the
                // adapter position is also the data index.
                bindData(holder, mData.get(position));
                break;
        }
    }

    protected void bindData(K holder, T item) {
        convert(holder, item);
    }

    /** Footer and load-more rows span the whole width of a staggered grid. */
    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered grids carry these params. The load-more row always spans all columns, and
        // the footer does too unless setFooterViewAsFlow(true) was called.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (type == LOADING_VIEW || (type == FOOTER_VIEW && !footerViewAsFlow))) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
