/*
 * Wraps a row view. getView looks up a child by id once and caches it, so later setters on the
 * same id skip findViewById. Every setter returns this for chaining, and images load through Glide
 * using the row's context.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Row holder of RRecyclerAdapter: caches the looked-up child views; setters are chainable.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Maps each view id to its child view. An id that is not found is cached as null, so
     * findViewById runs again on the next request.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This cast is unchecked: the type the caller declares must match the view, or a
        // ClassCastException is thrown at the assignment.
        return (T) view;
    }

    public RecyclerHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerHolder setText(int viewId, CharSequence text, TextView.BufferType type) {
        TextView view = getView(viewId);
        view.setText(text, type);
        return this;
    }

    public RecyclerHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes is a resource id that is resolved through the row's context; it is not a color
        // value.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /** true shows the view, false removes it (GONE). */
    public RecyclerHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder setImageResource(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    public RecyclerHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Loads the picture at url into the ImageView. */
    public RecyclerHolder setImage(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide is tied to the row's context. When a recycled row loads a new url into the same
        // ImageView, Glide replaces the earlier request for that view.
        Glide.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    /** Loads the picture at url into the ImageView, cut to a circle. */
    public RecyclerHolder setCircleImage(int viewId, String url) {
        final ImageView view = getView(viewId);
        // asBitmap makes Glide deliver a Bitmap that setResource can wrap. centerCrop fills the
        // view before the picture is rounded.
        Glide.with(itemView.getContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default behaviour of
                        // setting the plain bitmap.
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory
                                .create(view.getResources(), resource);
                        // Sets the corner radius to half the shorter side, which cuts the picture
                        // to a circle.
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
        return this;
    }
}
