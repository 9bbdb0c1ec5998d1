/*
 * Binds a list of menu titles with one selected entry, tracked by position and by the view last
 * marked selected. Every change of selection goes through selectedItem, both on a click and on the
 * first bind of the initial position. selectedItem updates the views and posts a MenuSelectEvent
 * with the position on the default EventBus.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypy.eventbus.EventBus;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.home.MenuSelectEvent;

public class MenuAdapter extends RRecyclerAdapter<Menu>{
    private View currentView;
    /**
     * Starts at 0, so the first entry is selected and announced when it is first bound.
     */
    private int currentPosition = 0;

    public MenuAdapter(Context context) {
        super(context, R.layout.menu_list_item);
    }

    @Override
    public void convert(final RecyclerHolder holder, Menu menu, final int position) {
        View view = holder.getConvertView();
        // New params are set on every bind: full parent width and wrapped height, whatever params
        // the inflated view had.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv = holder.getView(R.id.tvTitle);
        if(currentPosition == position){
            tv.setSelected(true);
            // An event is posted from a bind only while no view has been selected yet. Later
            // rebinds of the selected row just update currentView, so scrolling does not post
            // again.
            if (currentView == null){
                selectedItem(tv,position);
            }
            currentView = tv;
        }else{
            tv.setSelected(false);
        }
        tv.setText(menu.getMenuName());
        holder.setOnClickListener(R.id.clItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem(view, position);
            }
        });
    }

    private void selectedItem(View view, int position){
        // The previous view is deselected before the new one is marked, so only one title shows as
        // selected.
        if(currentView != null){
            currentView.setSelected(false);
        }
        view.setSelected(true);
        currentView = view;
        currentPosition = position;
        EventBus.getDefault().post(new MenuSelectEvent(position));
    }
}
