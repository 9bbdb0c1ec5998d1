/*
 * A private constructor inflates layoutId and stores the new holder as the row view's tag. get
 * returns that tag for a recycled row, or builds a new holder when convertView is null. getView
 * caches child lookups for each row, and the setters return this for chaining.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder of CommonAdapter: kept as the row view's tag so a recycled row reuses its looked-up
 * child views. Setters are chainable.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // attachToRoot is false because the ListView adds the row itself; the parent only supplies
        // the layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again. Replacing the row view's tag elsewhere makes
        // get fail with a ClassCastException.
        mConvertView.setTag(this);
    }

    /** The holder of convertView, or a new row of layoutId when there is none to reuse. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Relies on convertView being a row this adapter built earlier, since only those rows
        // carry a ViewHolder tag.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        // Takes an ARGB color value, not a resource id.
        view.setTextColor(color);
        return this;
    }

    /** Loads the picture at url into the ImageView. */
    public ViewHolder setImage(int viewId, String url) {
        ImageView view = getView(viewId);
        // Loads with the context given at construction rather than the row's.
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public ViewHolder setImage(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    /** true shows the view, false removes it (GONE). */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** true shows the view, false hides it and keeps its space (INVISIBLE). */
    public ViewHolder setVisibleIn(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Click listener of the whole row. */
    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        // The listener is set on the row view itself. A recycled row keeps its previous listener
        // until convert sets a new one.
        mConvertView.setOnClickListener(listener);
        return this;
    }
}
