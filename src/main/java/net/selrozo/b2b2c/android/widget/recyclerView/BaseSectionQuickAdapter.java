/*
 * Splits rows into headers and items by SectionEntity.isHeader. A header gets a dedicated view
 * type and layout and is bound through convertHead. Item rows keep view type 0 and go through the
 * base adapter's layout and convert.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import android.view.ViewGroup;

import java.util.List;

import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * Adapter over SectionEntity rows: header rows use the head layout and are bound in convertHead,
 * item rows use the item layout and are bound in convert.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    /**
     * View type for header rows. Every non-header row reports type 0, so the two kinds never share
     * a holder.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type comes from the row's data each time, so changing isHeader on a row and
        // notifying it switches the layout it uses.
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void bindData(K holder, T item) {
        // Binding dispatches on the holder's view type, so a header holder is always passed to
        // convertHead.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }

    protected abstract void convertHead(K helper, T item);
}
