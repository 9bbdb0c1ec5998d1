/*
 * The int that getItemViewType returns for a row is the itemType later passed to getLayoutId.
 */
package net.selrozo.b2b2c.android.common.adapter;

/**
 * Tells a MultiItemRecycleAdapter which view type a row has and which layout a type uses.
 */
public interface MultiRecyclerItemSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
