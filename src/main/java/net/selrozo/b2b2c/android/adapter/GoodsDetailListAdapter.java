/*
 * Shows a goods attribute list as name and value rows in a RecyclerView, optionally as a
 * two-column grid. The constructor copies the given list and drops entries with empty values. It
 * also pulls the value of the 评分人数 entry into a field instead of a row, and that value later
 * becomes the text of a popup opened from the 全球评分 row. Each entry's style sets its view type.
 * When the RecyclerView uses a GridLayoutManager, that type decides whether a row spans two
 * columns or one, while every type shares one row layout.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.AttrVoList;
import net.selrozo.b2b2c.android.common.DensityUtil;

public class GoodsDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries with style 1 get this type and span two grid columns.
     */
    public static final int TYPE_TYPE1 = 1;
    /**
     * Entries with any other style get this type and span one column.
     */
    public static final int TYPE_TYPE2 = 0;
    private final Context context;
    private List<AttrVoList> lists;
    /**
     * Stays empty when the source list has no 评分人数 entry, and the popup then shows empty text.
     */
    private String people ="";

    public GoodsDetailListAdapter(Context context, List<AttrVoList> lists) {
        this.context = context;
        this.lists = new ArrayList<>();
        // The 评分人数 entry is stored even if its value is empty, and it never becomes a row. Every
        // other entry becomes a row only when its value is non-empty, and rows keep the source
        // order.
        for (int i = 0; i < lists.size(); i++) {
            if ("评分人数".equals(lists.get(i).getName())){
                people = lists.get(i).getValue();
            }else {
                //屏蔽空属性
                if (!TextUtils.isEmpty(lists.get(i).getValue())) {
                    this.lists.add(lists.get(i));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListHolder(LayoutInflater.from(context).inflate(
                R.layout.viewholder_goods_detail_list, parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        ((ListHolder) viewHolder).mName.setText(lists.get(position).getName() + "：");
        ((ListHolder) viewHolder).mValue.setText(lists.get(position).getValue());
        // For 酒庄 values that contain '>', only the text after the last '>' is shown. For example,
        // "A>B>C" shows "C".
        if ("酒庄".equals(lists.get(position).getName())){
            if (!TextUtils.isEmpty(lists.get(position).getValue()) && lists.get(position).getValue().contains(">")){
                String[] split = lists.get(position).getValue().split(">");
                ((ListHolder) viewHolder).mValue.setText(split[split.length-1]);
            }
        }
        // Only the 全球评分 row shows the point icon. Every other row hides it, which also clears the
        // icon on a recycled row.
        if ("全球评分".equals(lists.get(position).getName())){
            ((ListHolder) viewHolder).mPoint.setVisibility(View.VISIBLE);
            // A new popup and click listener are built each time this row is bound, replacing the
            // icon's previous listener.
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_point, null, false);
            TextView tvPoint = view.findViewById(R.id.tvPoint);
            ConstraintLayout layout = view.findViewById(R.id.clItem);
            tvPoint.setText(people);
            final PopupWindow popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // A focusable popup with a transparent background and outside touches enabled is
            // dismissed by a tap outside it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            ((ListHolder) viewHolder).mPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon toggles the popup. A showing popup is dismissed; otherwise
                    // it opens at the icon's screen position, moved 20 dp left and 20 dp up after
                    // conversion to pixels.
                    if (popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }else{
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        popupWindow.showAtLocation(v, Gravity.LEFT|Gravity.TOP,
                                location[0]- DensityUtil.dip2px(context, 20),
                                location[1]- DensityUtil.dip2px(context, 20)
                        );
                    }
                }
            });
        }else {
            ((ListHolder) viewHolder).mPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Style 1 yields 1 and anything else yields 0. onCreateViewHolder ignores this type, so it
        // only affects grid spans.
        return lists.get(position).getStyle() == 1 ? TYPE_TYPE1 : TYPE_TYPE2;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With any other layout manager, no span lookup is installed and the view types have no
        // visible effect.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_TYPE1 ? 2 : 1;
                }
            });
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {

        public TextView mName, mValue;
        public ImageView mPoint;
        public ConstraintLayout clItem;


        /**
         * Looks the row views up once per created holder, so binding does not search the view tree
         * again.
         */
        public ListHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tvName);
            mValue = itemView.findViewById(R.id.tvValue);
            mPoint = itemView.findViewById(R.id.ivPoint);
            clItem = itemView.findViewById(R.id.clItem);
        }
    }

}
