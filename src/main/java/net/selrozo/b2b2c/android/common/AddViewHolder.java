/*
 * Looks up each child view once and caches it by id in a SparseArray, so repeated setters on the
 * same id skip findViewById. The image setters hand the URL and the holder's context to LoadImage.
 */
package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * Inflates one layout to be added to a parent by hand, and fills its views by id. The setters
 * return this holder so they can be chained.
 */
public class AddViewHolder {

    private final Context context;
    private final View customView;
    private final SparseArray<View> views = new SparseArray<>();

    public AddViewHolder(Context context, int layoutId) {
        this.context = context;
        // Inflated with no parent, so the root's layout params are not applied until a caller adds
        // customView to one.
        this.customView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getCustomView() {
        return customView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Precondition: viewId must exist in the inflated layout, or the setters below receive
        // null.
        View view = views.get(viewId);
        if (view == null) {
            view = customView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException is thrown at the assignment.
        return (T) view;
    }

    public AddViewHolder setText(int viewId, CharSequence text) {
        // viewId must name a TextView or a subclass of it.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** true shows the view, false hides it (GONE). */
    public AddViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AddViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public AddViewHolder setImageDrawable(int viewId, int drawableRes) {
        // viewId must name an ImageView.
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    public AddViewHolder setImage(int viewId, String url) {
        ImageView view = getView(viewId);
        LoadImage.loadRemoteImg(context, view, url);
        return this;
    }

    public AddViewHolder setImageRound(int viewId, String url, int radius) {
        ImageView view = getView(viewId);
        LoadImage.loadRemoteRoundImg(context, view, url, radius);
        return this;
    }
}
