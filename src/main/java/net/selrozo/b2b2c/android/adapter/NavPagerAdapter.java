/*
 * Turns a flat list of ItemNav into ViewPager pages built in code. setDatas replaces the list and
 * rebuilds the dots. getCount derives the page count from the list, and instantiateItem cuts out
 * each page's share of the list and lays it into row LinearLayouts. Because getItemPosition always
 * answers POSITION_NONE, every notifyDataSetChanged makes the pager drop and rebuild all pages.
 * The dot views are exposed through getIndicators; this class only marks the first one selected.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ItemNav;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * Pages of the home icon group: five icons a row, two rows a page. setDatas also puts one indicator
 * dot a page into the indicator bar, the first one selected; a tapped icon opens its target through
 * HomeLoadDataHelper.doClick.
 */
public class NavPagerAdapter extends PagerAdapter {
    /**
     * Icons per row. With two rows, a page holds PAGE_SIZE = 10 icons.
     */
    private static final int COLUMNS = 5;
    private static final int PAGE_SIZE = COLUMNS * 2;

    private final Context context;
    private final LinearLayout llIndicators;
    /**
     * The adapter's own copy of the items, so later changes to the caller's list don't change page
     * contents.
     */
    private final List<ItemNav> datas = new ArrayList<>();
    private final List<View> indicators = new ArrayList<>();

    public NavPagerAdapter(Context context, LinearLayout llIndicators) {
        this.context = context;
        this.llIndicators = llIndicators;
    }

    public void setDatas(List<ItemNav> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        llIndicators.removeAllViews();
        indicators.clear();
        // The page count is read only after datas has been refilled, because the number of dots
        // depends on it.
        int pages = getCount();
        // Dot diameter is 6dp converted to pixels. Each dot gets half of that as left and right
        // margin, so neighbouring dots sit one diameter apart.
        int size = DensityUtil.dip2px(context, 6);
        // One page, or none, gets no dots at all. For example, 8 items give one page and an empty
        // bar; 11 items give two pages and two dots.
        for (int i = 0; i < pages && pages > 1; i++) {
            View dot = new View(context);
            dot.setBackground(dotDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            llIndicators.addView(dot, lp);
            // Only the first dot starts selected, matching the pager's first page. The drawable
            // paints selected dots in colorBase and the rest light grey.
            dot.setSelected(i == 0);
            indicators.add(dot);
        }
        notifyDataSetChanged();
    }

    public List<View> getIndicators() {
        return indicators;
    }

    @Override
    public int getCount() {
        // Ceiling division. 0 items give 0 pages, 10 give 1 and 11 give 2.
        return (datas.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Exclusive end of this page's slice, capped at the list size so the last page may be only
        // partly filled. For example, with 13 items, page 1 covers indices 10 to 12.
        int end = Math.min(datas.size(), (position + 1) * PAGE_SIZE);
        for (int i = position * PAGE_SIZE; i < end; i++) {
            // A new row starts at every fifth item counted from the page's start, so row is always
            // created before first use. With 13 items, page 1 gets one row of three icons.
            if ((i - position * PAGE_SIZE) % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(COLUMNS);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The item is final because the click listener captures it and opens that item's own
            // type and data.
            final ItemNav nav = datas.get(i);
            // The view is inflated against row without being attached, so the layout's params
            // resolve for a LinearLayout. row.addView below attaches it.
            View item = LayoutInflater.from(context).inflate(R.layout.item_home_nav, row, false);
            ((TextView) item.findViewById(R.id.tvNavName)).setText(nav.getText());
            LoadImage.loadRemoteImg(context, item.findViewById(R.id.ivNavIcon), nav.getImageUrl());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(context, nav.getType(), nav.getData());
                }
            });
            row.addView(item);
        }
        // The page must be added to the container here and returned as the key object.
        // isViewFromObject matches a view only to itself, and destroyItem removes that same
        // object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Each dot gets its own drawable. The selected state is added first because StateListDrawable
     * uses the first matching state set, and the empty set matches every state.
     */
    private StateListDrawable dotDrawable() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, oval(context.getResources().getColor(R.color.colorBase)));
        states.addState(new int[]{}, oval(Color.LTGRAY));
        return states;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
