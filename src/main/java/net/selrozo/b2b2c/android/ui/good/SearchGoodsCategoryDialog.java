/*
 * A full-screen dialog, placed at the right, that lists the category groups in
 * Global.categoryNavVos in an expandable list. Tapping a child category posts a SearchGoodsEvent
 * with its name and id, marks that child in the adapter, hides ivCategory and closes the dialog.
 * Tapping rlCategory instead posts a reset event with an empty id, shows ivCategory again and
 * clears the adapter's mark. The selection lives in the adapter, so it lasts across a dismiss as
 * long as the same dialog instance is shown again, and onStart redraws the list on each show.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.util.ArrayList;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.CategoryNavVo;
import net.selrozo.b2b2c.android.bean.GoodCategory;
import net.selrozo.b2b2c.android.event.SearchGoodsEvent;
import net.selrozo.b2b2c.android.util.Global;

/**
 * 分类选择Dialog
 */

public class SearchGoodsCategoryDialog extends Dialog {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.btnMore)
    ImageButton btnMore;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @Bind(R.id.btnClear)
    TextView btnClear;
    @Bind(R.id.rlMore)
    RelativeLayout rlMore;
    @Bind(R.id.rlHeader)
    RelativeLayout rlHeader;
    @Bind(R.id.rlCategory)
    RelativeLayout rlCategory;
    @Bind(R.id.elvCategory)
    ExpandableListView elvCategory;
    @Bind(R.id.ivCategory)
    ImageView ivCategory;
    @Bind(R.id.vhintMenu)
    View vhintMenu;
    private SearchGoodsCategoryAdapter searchGoodsCategoryAdapter;
    /**
     * Kept from the constructor because onCreate and setReset read their strings through it.
     */
    private Context context;

    public SearchGoodsCategoryDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_goods_category);
        ButterKnife.bind(this);
        // A Dialog runs onCreate on its first show, so the window size, animation and gravity are
        // set once, then.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.AnimationFade);
        getWindow().setGravity(Gravity.RIGHT);
        tvCommonTitle.setText(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_searchgoodscategorydialog0));
        // The adapter keeps the list object that Global.categoryNavVos holds at this moment. The
        // child click handler reads Global.categoryNavVos directly, so both must be the same list
        // for a click's positions to match the shown row.
        searchGoodsCategoryAdapter = new SearchGoodsCategoryAdapter(context, Global.categoryNavVos);
        elvCategory.setAdapter(searchGoodsCategoryAdapter);
        // Removes the built-in group arrow; getGroupView draws its own arrow image instead.
        elvCategory.setGroupIndicator(null);
        elvCategory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions from the list view index the group list and then that group's
                // category list directly.
                CategoryNavVo categoryNavVo = Global.categoryNavVos.get(groupPosition);
                GoodCategory bean = categoryNavVo.getCategoryList().get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("catname", bean.getCategoryName());
                // The id is sent as text, so id 15 becomes "15"; the reset event sends "" instead.
                bundle.putString("cat", bean.getCategoryId() + "");
                EventBus.getDefault().post(new SearchGoodsEvent(bundle));
                // ivCategory stays hidden once a child is chosen and is shown again only by
                // setReset.
                ivCategory.setVisibility(View.GONE);
                // The mark moves to the chosen child before the dialog closes, so the next show
                // draws it there.
                searchGoodsCategoryAdapter.setLastSelectedItem(groupPosition, childPosition);
                searchGoodsCategoryAdapter.notifyDataSetChanged();
                dismiss();
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws on every show, because onCreate runs only on the first show; this refreshes the
        // mark and any change in the shared list.
        searchGoodsCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Can run before the dialog is first shown, while the views and adapter are still null; then
     * only the event is posted. The pair (-1,-1) matches no child, so no mark is drawn.
     */
    public void setReset() {
        Bundle bundle = new Bundle();
        bundle.putString("catname", context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_searchgoodscategorydialog1));
        bundle.putString("cat", "");
        EventBus.getDefault().post(new SearchGoodsEvent(bundle));
        if (ivCategory != null) {
            ivCategory.setVisibility(View.VISIBLE);
        }
        if (searchGoodsCategoryAdapter != null) {
            searchGoodsCategoryAdapter.setLastSelectedItem(-1, -1);
            searchGoodsCategoryAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.rlCategory, R.id.btnBack})
    public void onViewClicked(View view) {
        // rlCategory resets the choice and closes; btnBack only closes and keeps the current
        // selection.
        switch (view.getId()) {
            case R.id.rlCategory:
                setReset();
                dismiss();
                break;
            case R.id.btnBack:
                dismiss();
                break;
        }
    }

    /**
     * 条目视图ExpandableListAdapter
     */
    class SearchGoodsCategoryAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        private ArrayList<CategoryNavVo> mParents;
        private LayoutInflater inflater;
        /**
         * Group and child index of the marked child; -1 in both means none, since no list position
         * is negative.
         */
        private int[] selectedItem = {-1, -1};

        public SearchGoodsCategoryAdapter(Context context,
                                          ArrayList<CategoryNavVo> parents) {
            mContext = context;
            mParents = parents;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return mParents.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group must have a non-null category list, or counting its children fails.
            return mParents.get(groupPosition).getCategoryList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mParents.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mParents.get(groupPosition).getCategoryList()
                    .get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and child ids repeat across groups; hasStableIds returning
            // false tells the list not to rely on them.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            ViewGroupHolder viewGroupHolder;
            // A row is inflated only when none is recycled; the holder kept in the view's tag
            // saves a findViewById call on each bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.elv_search_goods_category_group, null);
                viewGroupHolder = new ViewGroupHolder(convertView);
                convertView.setTag(viewGroupHolder);
            } else {
                viewGroupHolder = (ViewGroupHolder) convertView.getTag();
            }
            CategoryNavVo bean = mParents.get(groupPosition);
            viewGroupHolder.tvCategoryName.setText(bean.getCategoryName());
            // The arrow is chosen from isExpanded on every bind, so a recycled row never shows
            // another group's state.
            if (isExpanded) {
                viewGroupHolder.ivCategoryArrow.setImageResource(R.drawable.expandablelistviewindicator);
            } else {
                viewGroupHolder.ivCategoryArrow.setImageResource(R.drawable.expandablelistviewindicatordown);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ViewChildHolder viewChildHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.elv_search_goods_category_child, null);
                viewChildHolder = new ViewChildHolder(convertView);
                convertView.setTag(viewChildHolder);
            } else {
                viewChildHolder = (ViewChildHolder) convertView.getTag();
            }
            viewChildHolder.groupPosition = groupPosition;
            viewChildHolder.childPosition = childPosition;
            // Both branches are needed because a recycled row may still show the mark from its
            // previous row; with selectedItem {1,2}, only child 2 of group 1 shows it.
            if (selectedItem[0] == groupPosition && selectedItem[1] == childPosition) {
                viewChildHolder.ivCategory.setVisibility(View.VISIBLE);
            } else {
                viewChildHolder.ivCategory.setVisibility(View.GONE);
            }
            GoodCategory bean = mParents.get(groupPosition).getCategoryList().get(childPosition);
            viewChildHolder.tvCategoryName.setText(bean.getCategoryName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Called with a real pair on a child click and with (-1,-1) from setReset. Callers must
         * call notifyDataSetChanged for the change to show.
         */
        public void setLastSelectedItem(int groupPosition, int childPosition) {
            selectedItem[0] = groupPosition;
            selectedItem[1] = childPosition;
        }

        class ViewGroupHolder {
            TextView tvCategoryName;
            ImageView ivCategoryArrow;
            RelativeLayout rlCategory;

            public ViewGroupHolder(View view) {
                tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                ivCategoryArrow = (ImageView) view.findViewById(R.id.ivCategoryArrow);
                rlCategory = (RelativeLayout) view.findViewById(R.id.rlCategory);
            }
        }

        class ViewChildHolder {
            TextView tvCategoryName;
            ImageView ivCategory;
            RelativeLayout rlCategory;
            public int groupPosition;
            public int childPosition;

            public ViewChildHolder(View view) {
                tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                ivCategory = (ImageView) view.findViewById(R.id.ivCategory);
                rlCategory = (RelativeLayout) view.findViewById(R.id.rlCategory);
            }
        }
    }

    /**
     * The views stay bound: the dialog is shown again after a dismiss.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

}
