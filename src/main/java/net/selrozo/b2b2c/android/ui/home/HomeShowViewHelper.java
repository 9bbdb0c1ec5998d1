/*
 * Lays out the home tab from rows built by HomeLoadDataHelper.toItems. showSections takes the
 * first banner row out for the XBanner, puts every other row into a new grid appended to homeView,
 * then starts text flipping. Taps on banner pages go through HomeLoadDataHelper.doClick.
 * startTextFlipping and stopTextFlipping search homeView's view tree for MarqueeViews on every
 * call, so no references to them are kept.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.ShopFragmentAdapter;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ShopModelBanner;
import net.selrozo.b2b2c.android.custom.marqueeview.MarqueeView;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Shows the home tab's sections: the banner section in the page's own banner, every other section as
 * a row of a ShopFragmentAdapter grid (60 spans) added to the home view. Text flipping of the
 * sections' text rows starts and stops with the tab.
 */
public class HomeShowViewHelper {
    /**
     * The activity is the context for new views, for Glide and for the intents of banner taps.
     */
    private final Activity activity;
    private final LinearLayout homeView;
    private final XBanner banner;

    public HomeShowViewHelper(Activity activity, LinearLayout homeView, XBanner banner) {
        this.activity = activity;
        this.homeView = homeView;
        this.banner = banner;
    }

    public void showSections(List<MultipleItem> items) {
        List<MultipleItem> rows = new ArrayList<>();
        ShopModelBanner bannerSection = null;
        for (MultipleItem item : items) {
            // Only the first banner row feeds the banner; any later banner rows stay in the grid
            // as ordinary rows.
            if (item.getItemType() == MultipleItem.AD && bannerSection == null) {
                bannerSection = (ShopModelBanner) item;
            } else {
                rows.add(item);
            }
        }
        showBanner(bannerSection);

        // Each call appends another grid to homeView without removing what is already there.
        RecyclerView rv = new RecyclerView(activity);
        // With nested scrolling off and a WRAP_CONTENT height, the grid takes its full height
        // inside homeView rather than scrolling by itself.
        rv.setNestedScrollingEnabled(false);
        // 60 spans split evenly into 2, 3, 4, 5 or 6 equal columns.
        rv.setLayoutManager(new GridLayoutManager(activity, 60));
        rv.setAdapter(new ShopFragmentAdapter(rows, activity));
        homeView.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only MarqueeViews already in homeView's view tree at this moment are started.
        startTextFlipping();
    }

    private void showBanner(ShopModelBanner section) {
        // No banner row, or an empty banner list, stops auto-play and hides the banner.
        if (section == null || section.getBanner() == null || section.getBanner().isEmpty()) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner xBanner, Object model, View view, int position) {
                // Each page model is an ItemData from the banner list set below;
                // home_banner_default shows while its image loads.
                Glide.with(activity).load(((ItemData) model).getImageUrl())
                        .placeholder(R.drawable.home_banner_default).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner xBanner, Object model, View view, int position) {
                HomeLoadDataHelper.doClick(activity, ((ItemData) model).getType(), ((ItemData) model).getData());
            }
        });
        banner.setBannerData(section.getBanner());
    }

    public void startTextFlipping() {
        for (MarqueeView marquee : marquees(homeView, new ArrayList<MarqueeView>())) {
            // A marquee with fewer than two children has nothing to flip to, so it is left alone.
            if (marquee.getChildCount() > 1) {
                marquee.startFlipping();
            }
        }
    }

    public void stopTextFlipping() {
        for (MarqueeView marquee : marquees(homeView, new ArrayList<MarqueeView>())) {
            // Stopping is applied to every marquee found, whether flipping or not.
            marquee.stopFlipping();
        }
    }

    /**
     * Depth-first walk that adds to found and returns it; a MarqueeView's own children are not
     * searched.
     */
    private static List<MarqueeView> marquees(View view, List<MarqueeView> found) {
        if (view instanceof MarqueeView) {
            found.add((MarqueeView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                marquees(group.getChildAt(i), found);
            }
        }
        return found;
    }
}
