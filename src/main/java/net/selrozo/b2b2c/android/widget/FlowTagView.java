/*
 * A FlexboxLayout that builds one child view per adapter position and rebuilds them all whenever
 * the adapter reports a change. A click on a child reports its position to the click listener.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.flexbox.FlexboxLayout;

/**
 * 流式标签布局：标签从左到右排列，一行放不下时换行；标签由 adapter 给出
 */
public class FlowTagView extends FlexboxLayout {

    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;
    /**
     * onChanged rebuilds the whole layout. Invalidation is not handled, so
     * notifyDataSetInvalidated leaves the current tags shown.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }
    };

    public FlowTagView(Context context) {
        this(context, null);
    }

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            // The observer is moved off the previous adapter so that its changes no longer rebuild
            // this view. A null adapter throws at registerDataSetObserver.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    private void drawLayout() {
        // Every rebuild discards all children and creates new views. getView always receives null
        // as convertView, so no view is reused.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The position is captured per child, so each click reports the index that the child
            // had when the layout was built.
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener is read when the click happens, so a listener set after
                        // setAdapter still receives clicks.
                        mListener.itemClick(position);
                    }
                }
            });
            addView(child);
        }
    }

    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
